package app.crop;

import com.isseiaoki.simplecropview.CropImageView;

import x7.b_2;

public class CropAnimatorCallback implements b_2 {
    public final CropImageView cropView;
    public final float startX;
    public final float deltaX;
    public final float startY;
    public final float deltaY;
    public final float startAngle;
    public final float deltaAngle;

    /**
     * u stays true while the animation runs; c() sets it back to false.
     */
    @Override
    public void a() {
        this.cropView.u = true;
    }

    /**
     * Linear interpolation: startX 10, deltaX 20 at phase 0.5 gives f = 20.
     */
    @Override
    public void b(float phase) {
        this.cropView.f = this.startX + (this.deltaX * phase);
        this.cropView.e = this.startY + (this.deltaY * phase);
        this.cropView.v();
        this.cropView.invalidate();
    }

    @Override
    public void c() {
        // Java % keeps the sign, so 450 becomes 90 and -450 becomes -90.
        this.cropView.f = this.startAngle % 360.0f;
        this.cropView.e = this.deltaAngle;
        CropImageView cropImageView = this.cropView;
        // p is cleared before w() recomputes from c and d.
        cropImageView.p = null;
        cropImageView.w(cropImageView.c, cropImageView.d);
        this.cropView.u = false;
    }

    public CropAnimatorCallback(CropImageView cropImageView, float startX, float detlaX, float startY, float deltaY, float startAngle, float deltaAngle) {
        this.cropView = cropImageView;
        this.startX = startX;
        this.deltaX = detlaX;
        this.startY = startY;
        this.deltaY = deltaY;
        this.startAngle = startAngle;
        this.deltaAngle = deltaAngle;
    }
}
