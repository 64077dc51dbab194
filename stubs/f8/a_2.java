// Stand-in for the GPU image renderer: holds the picture and filter and renders them on the CPU.
package f8;

import android.content.Context;
import android.graphics.Bitmap;

public class a_2 {
    public final Renderer a = new Renderer();
    public c_2 b;
    public Bitmap c;

    public a_2(Context context) {
    }

    /** The picture with the renderer's filter applied. */
    public Bitmap a() {
        return a.filter == null ? a.image : a.filter.apply(a.image);
    }

    public static class Renderer {
        public Bitmap image;
        public c_2 filter;

        /**
         * Ignores recycle; GPUImage's renderer recycles the bitmap after uploading it if set.
         */
        public void e(Bitmap bitmap, boolean recycle) {
            image = bitmap;
        }

        /** Runs a job before the next draw; with no GL thread that is now. */
        public void d(Runnable job) {
            job.run();
        }
    }
}
