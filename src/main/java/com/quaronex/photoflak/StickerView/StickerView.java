/*
 * Draws one bitmap at (left, top) scaled by scale, and handles touches itself. A down on the
 * delete circle reports delete. A down on the bitmap reports edit (when not already editing) and
 * bring-to-top, and starts a drag; moves then shift the bitmap by the finger's travel. Placement
 * needs both a bitmap and a non-zero size, so it runs from setBitmap or onSizeChanged, whichever
 * comes last, and only once per bitmap. Edit mode changes only through setInEdit.
 */
package com.quaronex.photoflak.StickerView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bitmap laid over the picture. It starts centred (shrunk to fit), moves with a drag, and while
 * in edit mode shows a border and a delete control on its top-left corner. Touches outside the
 * bitmap are left to the views below.
 */
public class StickerView extends View {

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }

    public Bitmap bitmap;
    public OperationListener operationListener;
    public boolean inEdit;
    /**
     * True once place has sized and centred the current bitmap; setBitmap clears it.
     */
    public boolean placed;
    /**
     * Set only by a down that lands on the bitmap; moves are ignored at any other time.
     */
    public boolean dragging;
    /**
     * left and top are the bitmap's top-left in view pixels. lastX and lastY hold the previous
     * touch point of a drag.
     */
    public float left, top, scale = 1f, lastX, lastY;
    /**
     * In pixels: 12dp, for example 36px at density 3.
     */
    public final float deleteRadius;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        deleteRadius = 12 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
        deletePaint.setColor(Color.RED);
        crossPaint.setColor(Color.WHITE);
        crossPaint.setStrokeWidth(2 * density);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Cleared first, so a new bitmap is centred again even if the previous one was dragged.
        placed = false;
        // Before the first layout the size is 0x0 and this does nothing; onSizeChanged places the
        // bitmap later.
        place(getWidth(), getHeight());
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    /** Centres the bitmap, shrunk to fit, once the view has a size. */
    public void place(int w, int h) {
        // Skipped once placed, so a later resize leaves a dragged sticker where the user put it.
        if (placed || bitmap == null || w <= 0 || h <= 0) {
            return;
        }
        // Capped at 1, so small bitmaps keep their size. For example, a 2000x1000 bitmap in a
        // 1000x800 view gets min(1000/2000, 800/1000) = 0.5, is drawn at 1000x500, left 0, top
        // (800-500)/2 = 150.
        scale = Math.min(1f, Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight()));
        left = (w - bitmap.getWidth() * scale) / 2;
        top = (h - bitmap.getHeight() * scale) / 2;
        placed = true;
    }

    public RectF bitmapRect() {
        // Needs a non-null bitmap, and is built fresh from left, top and scale on every call.
        return new RectF(left, top, left + bitmap.getWidth() * scale, top + bitmap.getHeight() * scale);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        RectF rect = bitmapRect();
        // A null source rect draws the whole bitmap, scaled into rect.
        canvas.drawBitmap(bitmap, null, rect, paint);
        if (inEdit) {
            // Half the radius is the cross's half-length, so each stroke spans one radius on each
            // axis.
            float d = deleteRadius / 2;
            canvas.drawRect(rect, borderPaint);
            // Centred on the top-left corner, so three quarters of the circle lie outside the
            // bitmap.
            canvas.drawCircle(rect.left, rect.top, deleteRadius, deletePaint);
            canvas.drawLine(rect.left - d, rect.top - d, rect.left + d, rect.top + d, crossPaint);
            canvas.drawLine(rect.left - d, rect.top + d, rect.left + d, rect.top - d, crossPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                RectF rect = bitmapRect();
                // Checked before the bounds test because most of the circle lies outside the
                // bitmap. A hit consumes the down without starting a drag, so the moves that
                // follow are ignored.
                if (inEdit && Math.hypot(x - rect.left, y - rect.top) <= deleteRadius) {
                    if (operationListener != null) {
                        operationListener.onDeleteClick();
                    }
                    return true;
                }
                // Returning false on the down means this view gets no more events from the
                // gesture, so the touch passes to the views below.
                if (!rect.contains(x, y)) {
                    return false;
                }
                if (operationListener != null) {
                    // onEdit fires only on the first tap of a sticker that is not in edit mode;
                    // onTop fires on every tap.
                    if (!inEdit) {
                        operationListener.onEdit(this);
                    }
                    operationListener.onTop(this);
                }
                dragging = true;
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Moves by the change since the last event. For example, a down at (100,100)
                    // then a move to (130,90) gives left += 30, top -= 10.
                    left += x - lastX;
                    top += y - lastY;
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                // Moves are left unconsumed while no drag is running.
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up and cancel are consumed even after a down that hit the delete control.
                dragging = false;
                return true;
            default:
                // Other actions, such as a second pointer, get the default handling.
                return super.onTouchEvent(event);
        }
    }
}
