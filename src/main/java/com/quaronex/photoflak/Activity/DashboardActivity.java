/*
 * Home screen whose four buttons share one debounced click listener that switches on the view id:
 * privacy policy, rate, share and start. Start asks Dexter for storage read and write permission
 * and passes the results and errors to listener classes. The other buttons fire intents. Privacy
 * and share swallow any failure; rate falls back to a browser. Back press resets the ad screen
 * index and opens the thank-you screen through openWithAds instead of closing.
 */
package com.quaronex.photoflak.Activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.ads.AdHostActivity;
import app.ads.AdManager;
import app.listener.PermissionErrorListener;
import app.listener.PermissionsResultListener;

import com.quaronex.photoflak.R;
import com.karumi.dexter.Dexter;

import app.click.DebouncedClickListener;

public class DashboardActivity extends AdHostActivity {

    public ImageView privacyButton;
    public ImageView startButton;
    public ImageView shareButton;
    public ImageView rateButton;

    public final static int requestCode = 0;

    @Override
    public void onBackPressed() {

        // activityIndex is static on AdManager, so this reset is shared with every screen that
        // uses it.
        AdManager.activityIndex = 0;
        Intent intent = new Intent(this, ThankYouActivity.class);

        openWithAds(intent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        showNativeAd();
        privacyButton = findViewById(R.id.img_privacy);
        startButton = findViewById(R.id.ll_start);
        rateButton = findViewById(R.id.ll_rate_us);
        shareButton = findViewById(R.id.ll_share);

        // A single listener handles all four buttons. 2000L is passed to DebouncedClickListener,
        // whose code decides how repeated clicks are held back.
        DebouncedClickListener listener = new DebouncedClickListener(2000L) {
            @Override public void onDebouncedClick(View v) {
                switch (v.getId()) {
                    case R.id.img_privacy:
                       try {
                            // An empty configured URL falls back to the default page. A null
                            // config or URL, or a missing browser, throws inside the try and is
                            // ignored.
                            startActivity((!AdManager.adConfig.privacyPolicyUrl.isEmpty()) ?
                                    new Intent(Intent.ACTION_VIEW, Uri.parse(AdManager.adConfig.privacyPolicyUrl)) :
                                    new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/?m=1")));
                        } catch (Exception e) {
                            // ignored
                        }
                        break;

                    case R.id.ll_rate_us:
                        Uri marketUri = Uri.parse("market://details?id=" + getPackageName());
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                        // NEW_DOCUMENT exists only from Lollipop, so older devices get the same
                        // flags without it. NO_HISTORY keeps the store page off the back stack.
                        marketIntent.addFlags(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                                ? Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                                : Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            startActivity(marketIntent);
                        } catch (ActivityNotFoundException e) {
                            // No store app installed, open the store page in a browser
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                        }
                        break;

                    case R.id.ll_share:
                        try {
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setType("text/plain");
                            // The subject is the app name. The text is the invite line followed by
                            // a store link built from a fixed package id.
                            String shareBody = getString(R.string.app_name);
                            String shareSub = "\nPlease try this application\n\n";
                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
                            shareIntent.putExtra(Intent.EXTRA_TEXT, shareSub + "https://play.google.com/store/apps/details?id=" + "com.quaronex.photoflak" + "\n");
                            startActivity(Intent.createChooser(shareIntent, "choose one"));
                        } catch (Exception e) {
                            // ignored
                        }
                        break;

                    case R.id.ll_start:
                        // onSameThread runs Dexter's callbacks on the thread that calls check,
                        // here the UI thread of the click.
                        Dexter.withContext(DashboardActivity.this).withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .withListener(new PermissionsResultListener(DashboardActivity.this))
                                .withErrorListener(new PermissionErrorListener(DashboardActivity.this))
                                .onSameThread()
                                .check();
                        break;
                }
            }
        };
        startButton.setOnClickListener(listener);
        rateButton.setOnClickListener(listener);
        shareButton.setOnClickListener(listener);
        privacyButton.setOnClickListener(listener);

    }
}
