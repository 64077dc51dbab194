/*
 * Adds nothing to ImageGridAdapter: the frame strip shows its drawable ids with the inherited
 * behaviour.
 */
package app.adapter;

import android.content.Context;

import java.util.ArrayList;

/** The editor's frame strip: one picture for each frame drawable. */
public class FrameAdapter extends ImageGridAdapter {

    public FrameAdapter(Context context, ArrayList<Integer> drawableIds) {
        super(context, drawableIds);
    }
}
