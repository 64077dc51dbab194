/*
 * Text maker. onCreate attaches listeners to the tabs, the two colour-mode buttons, font style and
 * done, and each swatch passes its background colour to applyColor. submitText renders the
 * EditText as it appears into a PNG in the cache dir. It returns the file's absolute path under
 * the Utility.text_path extra with RESULT_OK.
 */
package com.quaronex.photoflak.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import app.ads.AdHostActivity;
import app.listener.ColorModeOffListener;
import app.listener.ColorModeOnListener;
import app.listener.FontStyleDialogListener;
import app.listener.SecondTextPanelShowListener;
import app.listener.TextActionClickListener;
import app.listener.TextPanelShowListener;
import app.listener.ThirdTextPanelShowListener;

import com.quaronex.photoflak.R;
import com.quaronex.photoflak.utility.Utility;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Text screen: the user types into the preview, picks its colours and font style, and done returns
 * the preview drawn into an image file under Utility.text_path.
 */
public class TextActivity extends AdHostActivity {

    public EditText previewText;
    public int fontStyle = 0;
    /** True when a picked colour goes to the text, false when it goes to its background. */
    public boolean firstColorSelected = true;
    public ImageView firstColorButton;
    public ImageView secondColorButton;
    public View firstIndicator;
    public View secondIndicator;
    public View thirdIndicator;
    public View firstPanel;
    public View secondPanel;
    public View thirdPanel;
    public View firstTabExtra;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        previewText = findViewById(R.id.et_text);
        firstColorButton = findViewById(R.id.img_color1);
        secondColorButton = findViewById(R.id.img_color2);
        firstIndicator = findViewById(R.id.indicator_text);
        secondIndicator = findViewById(R.id.indicator_color);
        thirdIndicator = findViewById(R.id.indicator_style);
        firstPanel = findViewById(R.id.panel_text);
        secondPanel = findViewById(R.id.panel_color);
        thirdPanel = findViewById(R.id.panel_style);
        firstTabExtra = findViewById(R.id.tv_text_hint);

        findViewById(R.id.tab_text).setOnClickListener(new TextPanelShowListener(this));
        findViewById(R.id.tab_color).setOnClickListener(new SecondTextPanelShowListener(this));
        findViewById(R.id.tab_style).setOnClickListener(new ThirdTextPanelShowListener(this));
        firstColorButton.setOnClickListener(new ColorModeOnListener(this));
        secondColorButton.setOnClickListener(new ColorModeOffListener(this));
        findViewById(R.id.tv_font_style).setOnClickListener(new FontStyleDialogListener(this));
        findViewById(R.id.tv_done).setOnClickListener(new TextActionClickListener(this));

        // Each swatch hands its own colour to the text or to its background.
        ViewGroup swatches = findViewById(R.id.ll_swatches);
        // Every child of ll_swatches must have a ColorDrawable background, or the cast throws on
        // tap.
        for (int i = 0; i < swatches.getChildCount(); i++) {
            // The colour is read from the background at tap time, so a swatch recoloured later
            // gives its new colour.
            swatches.getChildAt(i).setOnClickListener(v -> applyColor(((ColorDrawable) v.getBackground()).getColor()));
        }
    }

    public void applyColor(int color) {
        // The same swatch colours either the text or the whole preview background, depending on
        // the mode flag.
        if (firstColorSelected) {
            previewText.setTextColor(color);
        } else {
            previewText.setBackgroundColor(color);
        }
    }

    public void hideIndicators() {
        // INVISIBLE keeps each indicator's space so the tab row does not shift; hidePanels uses
        // GONE so a hidden panel takes no room.
        firstIndicator.setVisibility(View.INVISIBLE);
        secondIndicator.setVisibility(View.INVISIBLE);
        thirdIndicator.setVisibility(View.INVISIBLE);
    }

    public void hidePanels() {
        firstPanel.setVisibility(View.GONE);
        secondPanel.setVisibility(View.GONE);
        thirdPanel.setVisibility(View.GONE);
    }

    /**
     * Draws the preview as it shows into a PNG file and returns its path to the caller. With no
     * text typed it only says so.
     */
    public void submitText() {
        // The text is trimmed first, so text of only spaces counts as empty.
        if (previewText.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, R.string.text_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // The cursor and focus are dropped first so the caret is not drawn into the image.
        previewText.setCursorVisible(false);
        previewText.clearFocus();
        // A preview that is not yet laid out has size zero, which createBitmap rejects; measuring
        // with no limit gives its natural size instead.
        if (previewText.getWidth() == 0 || previewText.getHeight() == 0) {
            previewText.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            previewText.layout(0, 0, previewText.getMeasuredWidth(), previewText.getMeasuredHeight());
        }
        // ARGB_8888 with PNG keeps alpha, so a transparent background stays transparent in the
        // file.
        Bitmap bitmap = Bitmap.createBitmap(previewText.getWidth(), previewText.getHeight(), Bitmap.Config.ARGB_8888);
        previewText.draw(new Canvas(bitmap));
        // Timestamp names keep each result separate in the cache dir.
        File file = new File(getCacheDir(), "text_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            // On a write error no result is set and the screen stays open.
            return;
        }
        Intent result = new Intent();
        result.putExtra(Utility.text_path, file.getAbsolutePath());
        // The caller reads the path from the Utility.text_path extra of this result.
        setResult(RESULT_OK, result);
        finish();
    }
}
