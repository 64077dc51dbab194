/*
 * Adds nothing to ImageGridAdapter: the gradient strip shows its drawable ids with the inherited
 * behaviour.
 */
package app.adapter;

import android.content.Context;

import java.util.ArrayList;

/** The editor's gradient strip: one picture for each gradient drawable. */
public class GradientAdapter extends ImageGridAdapter {

    public GradientAdapter(Context context, ArrayList<Integer> drawableIds) {
        super(context, drawableIds);
    }
}
