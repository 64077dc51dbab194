// Stand-in for the GPU lookup-table filter: maps each colour through a 512x512 lookup image on the CPU.
package f8;

import android.graphics.Bitmap;

public class c_2 {
    public Bitmap lookup;

    public void e(Bitmap lookup) {
        this.lookup = lookup;
    }

    /**
     * The lookup image is an 8x8 grid of 64x64 tiles: blue picks the tile (mixing the two nearest),
     * red and green the place in it, sampled bilinearly as a linear texture would be. Alpha stays.
     */
    public Bitmap apply(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] lut = new int[512 * 512];
        lookup.getPixels(lut, 0, 512, 0, 0, 512, 512);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            float fx = ((c >> 16) & 0xff) * 63f / 255f;
            float fy = ((c >> 8) & 0xff) * 63f / 255f;
            float blue = (c & 0xff) * 63f / 255f;
            int tile1 = (int) Math.floor(blue);
            int tile2 = (int) Math.ceil(blue);
            float mix = blue - tile1;
            int out = c & 0xff000000;
            for (int shift = 16; shift >= 0; shift -= 8) {
                float v = sample(lut, tile1, fx, fy, shift) * (1 - mix) + sample(lut, tile2, fx, fy, shift) * mix;
                out |= Math.min(255, Math.round(v)) << shift;
            }
            pixels[i] = out;
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    static float sample(int[] lut, int tile, float fx, float fy, int shift) {
        int ox = (tile % 8) * 64;
        int oy = (tile / 8) * 64;
        int x0 = (int) fx;
        int y0 = (int) fy;
        int x1 = Math.min(x0 + 1, 63);
        int y1 = Math.min(y0 + 1, 63);
        float ax = fx - x0;
        float ay = fy - y0;
        float top = at(lut, ox + x0, oy + y0, shift) * (1 - ax) + at(lut, ox + x1, oy + y0, shift) * ax;
        float bottom = at(lut, ox + x0, oy + y1, shift) * (1 - ax) + at(lut, ox + x1, oy + y1, shift) * ax;
        return top * (1 - ay) + bottom * ay;
    }

    static int at(int[] lut, int x, int y, int shift) {
        return (lut[y * 512 + x] >> shift) & 0xff;
    }
}
