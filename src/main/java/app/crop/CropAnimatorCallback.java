/*
 * Animates the angle and scale of a CropImageView through three callbacks. a sets the view's u to
 * true. b writes interpolated values into f and e, then calls v and redraws. c writes the final
 * values, clears p, calls w with the view's c and d, and sets u back to false.
 */
package app.crop;

import com.isseiaoki.simplecropview.CropImageView;

import x7.b_2;

public class CropAnimatorCallback implements b_2 {
    public final CropImageView cropView;
    public final float startAngle;
    public final float angleDelta;
    public final float startScale;
    public final float scaleDelta;
    public final float endAngle;
    public final float endScale;

    @Override
    public void a() {
        this.cropView.u = true;
    }

    /**
     * Linear interpolation: startAngle 10, angleDelta 20 at phase 0.5 gives f = 20.
     */
    @Override
    public void b(float phase) {
        this.cropView.f = this.startAngle + (this.angleDelta * phase);
        this.cropView.e = this.startScale + (this.scaleDelta * phase);
        this.cropView.v();
        this.cropView.invalidate();
    }

    @Override
    public void c() {
        // The remainder keeps the sign of endAngle, so 450 becomes 90 while -90 stays -90.
        this.cropView.f = this.endAngle % 360.0f;
        this.cropView.e = this.endScale;
        this.cropView.p = null;
        this.cropView.w(this.cropView.c, this.cropView.d);
        this.cropView.u = false;
    }

    public CropAnimatorCallback(CropImageView cropImageView, float startAngle, float angleDelta, float startScale, float scaleDelta, float endAngle, float endScale) {
        this.cropView = cropImageView;
        this.startAngle = startAngle;
        this.angleDelta = angleDelta;
        this.startScale = startScale;
        this.scaleDelta = scaleDelta;
        this.endAngle = endAngle;
        this.endScale = endScale;
    }
}
