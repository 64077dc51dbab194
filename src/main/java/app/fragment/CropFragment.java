/*
 * Crop screen built on simplecropview's CropImageView. onCreateView loads the file named by
 * Share.imageUrl and wires the rotate and done buttons. Done shows the progress view and starts
 * cropAsync into the app cache. Both async listeners hold the fragment and send any Throwable to
 * showError, which logs it, hides the progress and shows a toast.
 */
package app.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.isseiaoki.simplecropview.CropImageView;
import com.quaronex.photoflak.R;
import com.quaronex.photoflak.utility.Share;

import java.io.File;

import app.click.DebouncedClickListener;

/**
 * Shows Share.imageUrl in the crop view with rotate and done; done crops it, and CropTask opens
 * the editor on the crop.
 */
public class CropFragment extends Fragment {
    public CropImageView cropView;
    public View progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_crop, container, false);
        cropView = view.findViewById(R.id.crop_image_view);
        progress = view.findViewById(R.id.crop_progress);
        // A null or unreadable Share.imageUrl ends in this catch (for example, new File(null)
        // throws), so the screen stays open with a toast instead of crashing.
        try {
            cropView.startLoad(Uri.fromFile(new File(Share.imageUrl)));
        } catch (Exception e) {
            Log.e("CropFragment", "startLoad", e);
            Toast.makeText(getContext(), R.string.crop_no_picture, Toast.LENGTH_SHORT).show();
        }
        view.findViewById(R.id.btn_crop_rotate).setOnClickListener(v -> cropView.rotateImage());
        // The 1000 ms debounce keeps a double tap from starting a second crop into the same file.
        view.findViewById(R.id.btn_crop_done).setOnClickListener(new DebouncedClickListener(1000) {
            @Override
            public void onDebouncedClick(View v) {
                progress.setVisibility(View.VISIBLE);
                // The file name in the cache dir is fixed, so each crop overwrites the previous
                // one.
                Uri saveUri = Uri.fromFile(new File(requireContext().getCacheDir(), "crop.png"));
                cropView.cropAsync(saveUri, new CropListener(CropFragment.this), new SaveListener(CropFragment.this));
            }
        });
        return view;
    }

    /** Hides the progress shown while the crop runs. */
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    public void showError(Throwable e) {
        Log.e("CropFragment", "crop", e);
        hideProgress();
        // The failure can arrive after the fragment is detached, when getContext returns null and
        // no toast can be made.
        if (getContext() != null) {
            Toast.makeText(getContext(), R.string.crop_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /** Gets the crop; CropTask does the work on success. */
    public static class CropListener implements y7.b_2 {
        public final CropFragment fragment;

        public CropListener(CropFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void a(Throwable e) {
            fragment.showError(e);
        }
    }

    /** Told when the crop has been written to the save uri. */
    public static class SaveListener implements y7.c_2 {
        public final CropFragment fragment;

        public SaveListener(CropFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void a(Throwable e) {
            fragment.showError(e);
        }
    }
}
