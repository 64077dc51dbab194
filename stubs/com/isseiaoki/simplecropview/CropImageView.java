// Stand-in for SimpleCropView's CropImageView (not served): shows a picture, keeps a crop frame, rotates and crops it.
package com.isseiaoki.simplecropview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import app.crop.CropAnimatorCallback;
import app.crop.CropErrorNotifier;
import app.crop.CropTask;
import y7.a_2;
import y7.b_2;
import y7.c_2;

public class CropImageView extends ImageView {
    private static final float MIN_FRAME = 0.1f;

    /** Set while a crop runs. */
    public final AtomicBoolean P = new AtomicBoolean();
    /** Delivers the crop's results on the main thread. */
    public final Handler z = new Handler(Looper.getMainLooper());
    /** Redraw after a crop. */
    public boolean H = true;
    /** True while the rotation runs. */
    public boolean u;
    /** The picture's angle in degrees and its scale on screen. */
    public float f, e = 1f;
    /** The picture's bounds on screen; w() recomputes it. */
    public RectF p;
    /** The view's width and height. */
    public int c, d;

    private Bitmap source;
    /** The crop frame as fractions of the turned picture: the whole picture at first. */
    private final RectF frame = new RectF(0, 0, 1, 1);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    private int corner;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
        framePaint.setColor(Color.WHITE);
        dimPaint.setColor(0x99000000);
    }

    /** Shows the picture at the uri, unturned, with the frame on the whole of it. */
    public void startLoad(Uri uri) throws IOException {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            source = BitmapFactory.decodeStream(in);
        }
        if (source == null) {
            throw new IOException("Not a picture: " + uri);
        }
        setImageBitmap(source);
        f = 0;
        frame.set(0, 0, 1, 1);
        w(c, d);
    }

    /** Turns the picture and the frame by 90 degrees clockwise, animated. */
    public void rotateImage() {
        if (source == null || u) {
            return;
        }
        float angle = f + 90;
        float scale = fitScale(angle, c, d);
        frame.set(1 - frame.bottom, frame.left, 1 - frame.top, frame.right);
        final CropAnimatorCallback callback = new CropAnimatorCallback(this, f, 90, e, scale - e, angle, scale);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(300);
        animator.addUpdateListener(a -> callback.b(a.getAnimatedFraction()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                callback.a();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                callback.c();
            }
        });
        animator.start();
    }

    /** Crops on a background thread; the crop is written to saveUri. */
    public void cropAsync(Uri saveUri, b_2 cropCallback, c_2 saveCallback) {
        if (!P.get()) {
            new Thread(new CropTask(this, cropCallback, saveUri, saveCallback)).start();
        }
    }

    /** The picture turned by the view's angle and cut to the frame. */
    public static Bitmap b(CropImageView view) {
        Bitmap src = view.source;
        if (src == null) {
            throw new IllegalStateException("No picture loaded");
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(view.f);
        Bitmap turned = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
        int w = turned.getWidth(), h = turned.getHeight();
        RectF fr = view.frame;
        int left = Math.round(fr.left * w), top = Math.round(fr.top * h);
        return Bitmap.createBitmap(turned, left, top,
                Math.max(1, Math.min(w - left, Math.round(fr.width() * w))),
                Math.max(1, Math.min(h - top, Math.round(fr.height() * h))));
    }

    /** Writes the bitmap as a PNG to the uri. */
    public static void c(CropImageView view, Bitmap bitmap, Uri uri) throws IOException {
        try (OutputStream out = view.getContext().getContentResolver().openOutputStream(uri)) {
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("Cannot write " + uri);
            }
        }
    }

    /** Reports the error to the callback on the main thread. */
    public static void a(CropImageView view, a_2 callback, Throwable error) {
        view.z.post(new CropErrorNotifier(view, callback, error));
    }

    /** Places the picture by the angle f and the scale e. */
    public void v() {
        if (source == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postTranslate(-source.getWidth() / 2f, -source.getHeight() / 2f);
        matrix.postRotate(f);
        matrix.postScale(e, e);
        matrix.postTranslate(c / 2f, d / 2f);
        setImageMatrix(matrix);
        p = new RectF(0, 0, source.getWidth(), source.getHeight());
        matrix.mapRect(p);
    }

    /** Fits the picture, at its angle, into a width x height view. */
    public void w(int width, int height) {
        if (source != null && width > 0 && height > 0) {
            e = fitScale(f, width, height);
            v();
        }
    }

    private float fitScale(float angle, int width, int height) {
        boolean sideways = Math.round(angle / 90) % 2 != 0;
        float bw = sideways ? source.getHeight() : source.getWidth();
        float bh = sideways ? source.getWidth() : source.getHeight();
        return Math.min(width / bw, height / bh);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        c = width;
        d = height;
        w(c, d);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (p != null && !u) {
            RectF r = frameOnScreen();
            canvas.save();
            canvas.clipRect(r, Region.Op.DIFFERENCE);
            canvas.drawRect(p, dimPaint);
            canvas.restore();
            canvas.drawRect(r, framePaint);
        }
    }

    /** A drag moves the frame's corner nearest to where it began. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (p == null || u) {
            return false;
        }
        float x = Math.max(0, Math.min(1, (event.getX() - p.left) / p.width()));
        float y = Math.max(0, Math.min(1, (event.getY() - p.top) / p.height()));
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            corner = (x < frame.centerX() ? 0 : 1) + (y < frame.centerY() ? 0 : 2);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if ((corner & 1) == 0) frame.left = Math.min(x, frame.right - MIN_FRAME);
            else frame.right = Math.max(x, frame.left + MIN_FRAME);
            if ((corner & 2) == 0) frame.top = Math.min(y, frame.bottom - MIN_FRAME);
            else frame.bottom = Math.max(y, frame.top + MIN_FRAME);
            invalidate();
        }
        return true;
    }

    private RectF frameOnScreen() {
        return new RectF(p.left + frame.left * p.width(), p.top + frame.top * p.height(),
                p.left + frame.right * p.width(), p.top + frame.bottom * p.height());
    }
}
