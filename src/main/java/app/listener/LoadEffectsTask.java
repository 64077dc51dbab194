/*
 * Runs as an AsyncTask: doInBackground refills EditActivity's effectThumbIds and assetNames lists
 * side by side. onPostExecute then shows the thumbnails on the UI thread through an
 * ImageGridAdapter in a one-row horizontal grid.
 */
package app.listener;

import android.os.AsyncTask;

import androidx.recyclerview.widget.GridLayoutManager;

import com.quaronex.photoflak.Activity.EditActivity;
import com.quaronex.photoflak.utility.Utility;

import androidx.recyclerview.widget.DefaultItemAnimator;

import app.adapter.ImageGridAdapter;

/* Fills the effect thumbnails and filter paths, then shows them in the effect list. */
public class LoadEffectsTask extends AsyncTask {

    public final EditActivity editActivity;

    public LoadEffectsTask(EditActivity editActivity) {
        super();
        this.editActivity = editActivity;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public Object doInBackground(Object[] params) {
        try {
            // Clearing first keeps a repeat run from adding duplicates; the lists change off the
            // UI thread, so nothing should read them until onPostExecute.
            editActivity.effectThumbIds.clear();
            editActivity.assetNames.clear();
            // Entry i pairs thumbnail i with lookupFliter/amatorka_i.png for i from 0 to 20; if
            // Utility.effect_thumb has fewer than 21 entries, the caught exception leaves both
            // lists equally short.
            for (int i = 0; i < 21; i++) {
                editActivity.effectThumbIds.add(Utility.effect_thumb[i]);
                editActivity.assetNames.add("lookupFliter/amatorka_" + i + ".png");
            }
        } catch (Exception ex) {
            try {
                ex.printStackTrace();
            } catch (Exception ex2) {
                ex2.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Object result) {
        super.onPostExecute(result);
        ImageGridAdapter imageGridAdapter = new ImageGridAdapter(editActivity.getApplicationContext(), editActivity.effectThumbIds);
        // One span with HORIZONTAL orientation gives a single row that scrolls sideways.
        editActivity.effectRecycler.setLayoutManager(
                new GridLayoutManager(
                        editActivity,
                        1,
                        GridLayoutManager.HORIZONTAL,
                        false
                )
        );
        editActivity.effectRecycler.setItemAnimator(new DefaultItemAnimator());
        editActivity.effectRecycler.setAdapter(imageGridAdapter);
    }
}
