/*
 * Runs the photo editor screen: it shows Utility.easer_bitmap in mainImage and wires four tool
 * panels (effects, gradients, frames, text) to their recyclers and click listeners in onCreate.
 * Filters run in FilterTask off the main thread and write filteredBitmap. Blend overlays go
 * through applyBlendEffect, then loadDisplayBitmap and scaleBitmapToFit, and finally drawBlend,
 * which puts the result on mainImage. Text comes back from another activity as a file path and is
 * added to stickerContainer as a StickerView; stickerViews keeps the stacking order and
 * selectedSticker holds the one in edit mode. Utility.easer_bitmap must be set before this
 * activity starts, because onCreate reads its size directly.
 */
package com.quaronex.photoflak.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FrameAdapter;
import app.adapter.GradientAdapter;
import app.ads.AdHostActivity;
import app.listener.EditCloseListener;
import app.listener.EditItemClickListener;
import app.listener.EffectPanelToggleListener;
import app.listener.FramePanelToggleListener;
import app.listener.FrameSizeClickListener;
import app.listener.FrameTouchListener;
import app.listener.GradientItemClickListener;
import app.listener.GradientPanelToggleListener;
import app.listener.LoadEffectsTask;
import app.listener.SaveImageListener;
import app.listener.TextActivityLauncher;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.quaronex.photoflak.ItemClickSupport.ItemClickSupport;
import com.quaronex.photoflak.R;
import com.quaronex.photoflak.StickerView.StickerView;
import com.quaronex.photoflak.utility.Utility;

import java.util.ArrayList;

public class EditActivity extends AdHostActivity {
    /**
     * Taken from Utility.easer_bitmap in onCreate. FilterTask uses it as the filter input and
     * returns it unchanged for index 0.
     */
    public Bitmap easerBitmap;
    public LinearLayout effectLayout;
    public LinearLayout frameLayout;
    public f8.a_2 filterController;
    public f8.c_2 filterProcessor;
    /**
     * FilterTask looks up an asset name here by its filter index, so any index it receives must be
     * below this list's size.
     */
    public ArrayList<String> assetNames = new ArrayList<>();
    public ArrayList<Integer> effectThumbIds = new ArrayList<>();
    /**
     * onActivityResult decodes a sticker only for results that arrive under this request code.
     */
    public int textRequestCode = 66;

    public ArrayList<Integer> gradientColors = new ArrayList<>();
    /**
     * Set by applyBlendEffect to the overlay resource scaled to at most twice the display size;
     * drawBlend draws it onto blendTargetBitmap.
     */
    public Bitmap filterSourceBitmap;
    /**
     * A mutable ARGB_8888 copy of the display bitmap. It must be mutable because drawBlend wraps
     * it in a Canvas.
     */
    public Bitmap blendTargetBitmap;
    public LinearLayout gradientLayout;
    public ProgressDialog filterProgressDialog;
    public View effectDivider;
    public ArrayList<Integer> frameIds = new ArrayList<>();
    public View gradientDivider;
    public View frameDivider;
    public ImageView frameImage;
    public ImageView backButton;
    public ImageView mainImage;
    public int shareRequestCode = 100;
    public ImageView saveButton;
    /**
     * Kept as a field, so if a filter throws, FilterTask returns whatever result the previous run
     * left here.
     */
    public Bitmap filteredBitmap;
    /**
     * Built once, when the activity is constructed, from the public Downloads directory plus a
     * fixed subfolder.
     */
    public String saveDirectory = Environment.getExternalStoragePublicDirectory (Environment.DIRECTORY_DOWNLOADS) + "/Example Pix";
    public RecyclerView gradientRecycler;
    public LinearLayout textLayout;
    public View textDivider;
    public RecyclerView effectRecycler;
    public RecyclerView frameRecycler;
    public Bitmap resourceBitmap;        // the drawable's bitmap
    public Bitmap resourceBitmapCopy;        // mutable copy
    public Bitmap displayBitmap;        // shown on mainImage
    /**
     * Stacking order of the added stickers: onTop moves a sticker to the end, so the last element
     * is treated as the top one.
     */
    public ArrayList<View> stickerViews = new ArrayList<>();
    public FrameLayout stickerContainer;
    /**
     * The sticker currently in edit mode. addSticker and onEdit switch edit mode off on the old
     * one before replacing it.
     */
    public StickerView selectedSticker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_edit);
        showBannerAd ();
        // Cleared here; ShareImageActivity reads this flag to decide whether to show its banner.
        Utility.showBanner = false;
        // Not cancellable by back or outside touches, so it stays up from FilterTask.onPreExecute
        // until onPostExecute dismisses it.
        this.filterProgressDialog = new ProgressDialog (this);
        this.filterProgressDialog.setMessage ("Apply Filter...");
        this.filterProgressDialog.setCancelable (false);
        this.filterProgressDialog.setCanceledOnTouchOutside (false);

        effectDivider = findViewById (R.id.divider_effect);
        gradientDivider = findViewById (R.id.divider_gradient);
        frameDivider = findViewById (R.id.divider_frame);
        textDivider = findViewById (R.id.divider_text);

        effectLayout = findViewById (R.id.ll_effect);
        gradientLayout = findViewById (R.id.ll_gradient);
        frameLayout = findViewById (R.id.ll_frame);
        textLayout = findViewById (R.id.ll_text);

        frameImage = findViewById (R.id.ing_frame_image);


        backButton = findViewById (R.id.img_back);
        backButton.setOnClickListener (new EditCloseListener (this));
        saveButton = findViewById (R.id.img_save);
        saveButton.setOnClickListener (new SaveImageListener (this, 2000));

        stickerContainer = findViewById (R.id.frameLayout);
        stickerContainer.setOnTouchListener (new FrameTouchListener (this));


        effectLayout.setOnClickListener (new EffectPanelToggleListener (this, 2000));


        gradientLayout.setOnClickListener (new GradientPanelToggleListener (this, 2000));

        frameLayout.setOnClickListener (new FramePanelToggleListener (this, 2000));


        textLayout.setOnClickListener (new TextActivityLauncher (this, 2000));

        easerBitmap = Utility.easer_bitmap;
        gradientRecycler = findViewById (R.id.recyel_gradient_view);

        effectRecycler = findViewById (R.id.recy_eefect);

        frameRecycler = findViewById (R.id.recy_frame);

        ItemClickSupport.addTo (effectRecycler).setOnItemClickListener (new EditItemClickListener (this));


        mainImage = findViewById (R.id.CropImageView);

        // Both dimensions are read straight from the static bitmap, so a null Utility.easer_bitmap
        // would fail here.
        int width = Utility.easer_bitmap.getWidth ();
        int height = Utility.easer_bitmap.getHeight ();
        Log.d ("--edit--", "Utility.easer_bitmap.getWidth(): " + width);
        Log.d ("--edit--", "Utility.easer_bitmap.getHeight(): " + height);
        mainImage.setImageBitmap (Utility.easer_bitmap);

        (new LoadEffectsTask (EditActivity.this)).execute (new Void[0]);


        // FilterTask configures and calls both objects, so they must exist before any filter is
        // run.
        this.filterProcessor = new f8.c_2 ();
        this.filterController = new f8.a_2 (this);


        ArrayList gradientList = new ArrayList ();
        // Copies the static Utility.gradient array element by element into a list that the adapter
        // can hold.
        for (int i = 0; i < Utility.gradient.length; ++i) {
            gradientList.add (Utility.gradient[i]);
        }


        this.gradientColors = gradientList;

        GradientAdapter adapter = new GradientAdapter (getApplicationContext (), gradientColors);

        // A span count of 1 with horizontal orientation gives a single scrolling row of swatches;
        // the frame recycler below is set up the same way.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager (getApplicationContext (), 1, RecyclerView.HORIZONTAL, false);
        gradientRecycler.setLayoutManager (layoutManager);
        gradientRecycler.setItemAnimator (new DefaultItemAnimator ());
        gradientRecycler.setAdapter (adapter);

        ItemClickSupport.addTo (gradientRecycler).setOnItemClickListener (new GradientItemClickListener (this));


        // Same copy-then-bind pattern as the gradients, here for Utility.frames.
        ArrayList framess = new ArrayList ();

        for (int i = 0; i < Utility.frames.length; ++i) {
            framess.add (Utility.frames[i]);
        }


        this.frameIds = framess;

        FrameAdapter frameAdapter = new FrameAdapter (getApplicationContext (), frameIds);

        RecyclerView.LayoutManager frameLayoutManager = new GridLayoutManager (getApplicationContext (), 1, RecyclerView.HORIZONTAL, false);
        frameRecycler.setLayoutManager (frameLayoutManager);
        frameRecycler.setItemAnimator (new DefaultItemAnimator ());
        frameRecycler.setAdapter (frameAdapter);

        ItemClickSupport.addTo (frameRecycler).setOnItemClickListener (new FrameSizeClickListener (this));
    }

    /**
     * Runs one filter per execution: onPreExecute shows the blocking dialog, doInBackground builds
     * the bitmap, and onPostExecute dismisses the dialog and displays the result.
     */
    public class FilterTask extends AsyncTask<Void, Integer, Bitmap> {
        public int filter_index = 1;

        public FilterTask(int index) {
            this.filter_index = index;
        }

        public void onPreExecute() {
            super.onPreExecute ();
            filterProgressDialog.show ();
        }

        public Bitmap doInBackground(Void... params) {
            try {
                // Index 0 skips all processing and shows the unedited image.
                if (this.filter_index == 0) {
                    filteredBitmap = easerBitmap;
                } else {
                    // The asset name at filter_index is loaded as a bitmap and handed to
                    // filterProcessor before the controller is configured. The controller then
                    // gets the source bitmap, the processor and a wrapper object, in that order,
                    // before its result is read.
                    filterProcessor.e (Utility.getBitmapFromAsset (getApplicationContext (), assetNames.get (filter_index)));
                    filterController.c = easerBitmap;
                    filterController.a.e (easerBitmap, false);
                    filterController.b = filterProcessor;
                    f8.a_2 controller = filterController;
                    controller.a.d (new f8.e_2 (controller.a, filterProcessor));
                    filteredBitmap = filterController.a ();
                }
            } catch (Exception e) {
                e.printStackTrace ();
            }

            return filteredBitmap;
        }


        public void onPostExecute(Bitmap filterBitmap) {
            super.onPostExecute (filterBitmap);
            filterProgressDialog.dismiss ();
            // A null result leaves mainImage as it was; the dialog is dismissed either way.
            if (filterBitmap != null) {
                mainImage.setImageBitmap (filterBitmap);
                Log.d ("Tads", "" + filterBitmap);
            }
        }


    }


    @Override
    public void onResume() {
        // Collapses every divider and tool recycler each time the screen returns to the
        // foreground, so no panel is left open.
        super.onResume ();
        effectDivider.setVisibility (View.GONE);
        frameDivider.setVisibility (View.GONE);
        gradientDivider.setVisibility (View.GONE);
        textDivider.setVisibility (View.GONE);
        frameRecycler.setVisibility (View.GONE);
        effectRecycler.setVisibility (View.GONE);
        gradientRecycler.setVisibility (View.GONE);
    }

    /**
     * Draws bmp1 onto bmp2 at the top-left corner using the Porter-Duff mode named by blendMode,
     * then shows bmp2. A name that matches no case leaves the paint without a transfer mode, so
     * bmp1 is drawn normally over bmp2. Anything in bmp1 beyond bmp2's bounds is clipped.
     */
    public void drawBlend(Bitmap bmp1, Bitmap bmp2, String blendMode) {
        BitmapFactory.Options bmOptions = new BitmapFactory.Options ();
        bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;

        bmp2.setHasAlpha (true);

        // Canvas needs a mutable bitmap, which is why callers pass a copy made with copy(...,
        // true).
        Canvas canvas = new Canvas (bmp2);
        Paint paint = new Paint ();

        switch (blendMode) {
            case "darken":
                paint.setXfermode (new PorterDuffXfermode (PorterDuff.Mode.DARKEN));
                break;
            case "overlay":
                paint.setXfermode (new PorterDuffXfermode (PorterDuff.Mode.OVERLAY));
                break;
            case "lighten":
                paint.setXfermode (new PorterDuffXfermode (PorterDuff.Mode.LIGHTEN));
                break;
            case "multiply":
                paint.setXfermode (new PorterDuffXfermode (PorterDuff.Mode.MULTIPLY));
                break;
            case "screen":
                paint.setXfermode (new PorterDuffXfermode (PorterDuff.Mode.SCREEN));
                break;
            case "add":
                paint.setXfermode (new PorterDuffXfermode (PorterDuff.Mode.ADD));
            default:
                break;
        }
        canvas.drawBitmap (bmp1, 0, 0, paint);

        mainImage.setImageBitmap (bmp2);
    }

    /**
     * Scales Utility.easer_bitmap to fit the screen minus 10 dp of width and 200 dp of height,
     * shows it, and returns it. Example: a 1080x2340 screen at density 3 gives limits of
     * 1050x1740, so a 2000x1500 image gets scale min(0.525, 1.16) = 0.525 and becomes 1050x787.
     */
    public Bitmap loadDisplayBitmap() {
        Bitmap src = Utility.easer_bitmap;

        DisplayMetrics dm = getResources ().getDisplayMetrics ();
        int screenW = dm.widthPixels;
        int screenH = dm.heightPixels;

        float padPx = 10 * getResources ().getDisplayMetrics ().density;

        float toolH = 200 * getResources ().getDisplayMetrics ().density;

        // The dp values are truncated to whole pixels after multiplying by density.
        int maxW = screenW - (int) padPx;
        int maxH = screenH - (int) toolH;

        Bitmap result = scaleBitmapToFit (src, maxW, maxH);
        mainImage.setImageBitmap (result);
        return result;
    }

    /**
     * Scales src uniformly by the smaller of the two ratios so that both sides fit within maxW x
     * maxH, keeping the aspect ratio. Results are truncated, so a side can come out one pixel
     * short, and an extreme ratio can truncate a side to 0.
     */
    public Bitmap scaleBitmapToFit(Bitmap src, int maxW, int maxH) {
        int w = src.getWidth ();
        int h = src.getHeight ();

        // An exact size match still goes through createScaledBitmap, at the same size.
        if (w == maxW && h == maxH)
            return Bitmap.createScaledBitmap (src, maxW, maxH, true);

        float s = Math.min ((float) maxW / w, (float) maxH / h);
        int dstW = (int) (w * s);
        int dstH = (int) (h * s);

        return Bitmap.createScaledBitmap (src, dstW, dstH, true);
    }

    /**
     * Static and taking the activity as a parameter, so any holder of an EditActivity reference
     * can reset the dividers; the set matches what onResume hides.
     */
    public static void hideDividers(EditActivity edit) {
        edit.effectDivider.setVisibility (View.GONE);
        edit.frameDivider.setVisibility (View.GONE);
        edit.gradientDivider.setVisibility (View.GONE);
        edit.textDivider.setVisibility (View.GONE);
    }

    public static void hideRecyclers(EditActivity edit) {
        edit.frameRecycler.setVisibility (View.GONE);
        edit.effectRecycler.setVisibility (View.GONE);
        edit.gradientRecycler.setVisibility (View.GONE);
    }


    /**
     * Decodes the drawable, scales it to fit twice the current display bitmap, and blends it onto
     * a mutable copy of that display bitmap using the given mode. The resource copy is ARGB_8888
     * and mutable, so it can be scaled and drawn with alpha.
     */
    public static void applyBlendEffect(EditActivity act, int drawableRes, String mode) {

// 1) Load bitmap
        act.resourceBitmap = BitmapFactory.decodeResource (
                act.getApplicationContext ().getResources (), drawableRes);
        act.resourceBitmapCopy = act.resourceBitmap.copy (Bitmap.Config.ARGB_8888, true);

        act.displayBitmap = act.loadDisplayBitmap ();
        // A fresh copy is taken here, because drawBlend draws into its target and the display
        // bitmap itself must stay untouched.
        act.blendTargetBitmap = act.displayBitmap.copy (Bitmap.Config.ARGB_8888, true);

        // Limits of 2x the display size mean the overlay can be larger than the target;
        // drawBlend's canvas clips the excess. Example: a 1050x787 display with a 3000x3000
        // resource gives scale min(0.7, 0.52) = 0.52, so the overlay is 1574x1574 and only its
        // top-left 1050x787 is visible.
        Bitmap scaledSrc = act.scaleBitmapToFit (
                act.resourceBitmapCopy,
                2 * act.displayBitmap.getWidth (),
                2 * act.displayBitmap.getHeight ());
        act.filterSourceBitmap = scaledSrc;
        act.drawBlend (act.filterSourceBitmap, act.blendTargetBitmap, mode);

// Double blend
        act.resourceBitmap = BitmapFactory.decodeResource (
                act.getApplicationContext ().getResources (), drawableRes);
        act.resourceBitmapCopy = act.resourceBitmap.copy (Bitmap.Config.ARGB_8888, true);

        act.displayBitmap = act.loadDisplayBitmap ();
        act.blendTargetBitmap = act.displayBitmap.copy (Bitmap.Config.ARGB_8888, true);

        scaledSrc = act.scaleBitmapToFit (
                act.resourceBitmapCopy,
                2 * act.displayBitmap.getWidth (),
                2 * act.displayBitmap.getHeight ());
        act.filterSourceBitmap = scaledSrc;
        act.drawBlend (act.filterSourceBitmap, act.blendTargetBitmap, mode);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult (requestCode, resultCode, data);
        // Since shareRequestCode and textRequestCode hold different values, only the text request
        // code gets past this check.
        if (requestCode != shareRequestCode && requestCode == textRequestCode) {
            if (data != null && data.getExtras () != null && data.getExtras ().containsKey (Utility.text_path)) {
                String path = data.getStringExtra (Utility.text_path);
                if (path != null && path.length () != 0) {
                    try {
                        // A path that cannot be decoded gives null and is skipped; any other
                        // exception is printed and no sticker is added.
                        Bitmap stickerBitmap = BitmapFactory.decodeFile (path);

                        if (stickerBitmap != null) {
                            System.out.println ("text_path....................." + stickerBitmap.getHeight ());
                            addSticker (stickerBitmap);
                        }
                    } catch (Exception e) {
                        e.printStackTrace ();
                    }
                }
            }
        }
    }

    /**
     * Adds a sticker the size of mainImage to stickerContainer, appends it to stickerViews, and
     * makes it the only sticker in edit mode.
     */
    public final void addSticker(Bitmap drawable) {
        final StickerView stickerView = new StickerView (this);
        stickerView.setBitmap (drawable);

        stickerView.setOperationListener (new StickerView.OperationListener () {
            @Override
            public void onDeleteClick() {
                // Deleting drops the sticker from both the list and the container so the two stay
                // in step.
                stickerViews.remove (stickerView);
                stickerContainer.removeView (stickerView);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                selectedSticker.setInEdit (false);
                selectedSticker = stickerView;
                selectedSticker.setInEdit (true);
            }

            @Override
            public void onTop(StickerView stickerView) {
                // A sticker already at the end of the list is left in place; otherwise it is
                // removed and re-appended, making it last.
                int position = stickerViews.indexOf (stickerView);
                if (position == stickerViews.size () - 1) {
                    return;
                }
                StickerView stickerTemp = (StickerView) stickerViews.remove (position);
                stickerViews.add (stickerViews.size (), stickerTemp);
            }
        });


        // Sized from mainImage's current layout size, so a sticker added before layout would get
        // zero dimensions.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams (mainImage.getWidth (), mainImage.getHeight ());
        stickerContainer.addView (stickerView, params);

        stickerViews.add (stickerView);

        // Null only for the first sticker, since every call leaves selectedSticker set.
        if (selectedSticker != null) {
            selectedSticker.setInEdit (false);
        }
        selectedSticker = stickerView;
        selectedSticker.setInEdit (true);
    }

}
