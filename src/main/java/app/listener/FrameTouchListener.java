/*
 * Touch listener on the editor's frame area that takes the selected sticker out of edit mode when
 * a touch starts there.
 */
package app.listener;

import android.view.MotionEvent;
import android.view.View;

import com.quaronex.photoflak.Activity.EditActivity;

public class FrameTouchListener implements View.OnTouchListener {

    public final EditActivity editActivity;

    public FrameTouchListener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    /**
     * A sticker keeps the touches on itself, so a touch that gets here fell outside every sticker:
     * the selected one leaves edit mode.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN acts, so one gesture clears edit mode once rather than on every move.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && editActivity.selectedSticker != null) {
            editActivity.selectedSticker.setInEdit(false);
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
