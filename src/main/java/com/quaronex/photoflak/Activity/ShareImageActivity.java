/*
 * Shows the saved image from Utility.shareFile and shares it through per-app buttons, a general
 * share button, or a delete button. shareImage wraps the file in a FileProvider URI, adds a text
 * message from buildShareMessage, and uses restrictToPackage to send the intent straight to the
 * first installed app whose package starts with the given prefix. A share result under
 * shareRequestCode triggers a media scan and closes the screen.
 */
package com.quaronex.photoflak.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;

import app.ads.AdHostActivity;
import app.listener.DeleteImageAction;
import app.listener.FacebookShareAction;
import app.listener.GenericShareAction;
import app.listener.InstagramShareAction;
import app.listener.ShareCloseListener;
import app.listener.ShareScanListener;
import app.listener.ShareToDashboardListener;
import app.listener.WhatsAppShareAction;

import com.quaronex.photoflak.R;
import com.quaronex.photoflak.utility.Utility;

import java.io.File;
import java.util.Iterator;

public class ShareImageActivity extends AdHostActivity {

    public ImageView shareButton;
    public ImageView homeButton;
    public int shareRequestCode = 1544;
    public LinearLayout facebookLayout;
    public LinearLayout whatsappLayout;
    public LinearLayout instagramLayout;
    public LinearLayout shareAllLayout;
    public LinearLayout deleteLayout;

    public static final int DEFAULT_INDEX;

    /**
     * Picks one of four lead-ins at random, then appends fixed text and this app's package name.
     * The index is round(4 x random) capped at 3, so the lead-ins are not equally likely: 0 covers
     * [0, 0.5), 1 covers [0.5, 1.5), 2 covers [1.5, 2.5) and 3 covers [2.5, 4). Example: 0.9 gives
     * 3.6, which rounds to 4 and is capped to 3.
     */
    public static String buildShareMessage(Context ctx) {
        StringBuilder sb = new StringBuilder ();
        String chosenBlurb = "A beautiful";
        try {
            String[] blurbs = {"A beautiful", "Cool", "An Awesome", "The best"};
            float rand = (float) ((double) blurbs.length * Math.random ());
            int index = Math.min (Math.round (rand), blurbs.length - 1);
            chosenBlurb = blurbs[index];
        } catch (Exception e) {
            e.printStackTrace ();
        }
        sb.append (chosenBlurb);
        sb.append (" application of \"Example Pix Studio, \nYou can download it from the following link: \n");
        sb.append ("https://play.google.com/store/apps/details?id=");
        sb.append (ctx.getPackageName ());
        return sb.toString ();
    }

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * The authority is the package name plus a fixed suffix; FileProvider throws unless a provider
     * is declared for exactly that authority, and any exception is only printed. The chooser is
     * started with request code 108.
     */
    public void shareImage(String packagePrefix) {
        String photoPath = String.valueOf (Utility.shareFile);

        Utility.shareFile.getName ();
        try {
            File media = new File (photoPath);
            Uri uri = FileProvider.getUriForFile (this, getApplicationContext ().getPackageName () + ".my.package.name.provider", media);
            Intent share = new Intent (Intent.ACTION_SEND);
            share.putExtra (Intent.EXTRA_STREAM, uri);
            share.putExtra (Intent.EXTRA_TEXT, buildShareMessage (this));
            share.putExtra (Intent.EXTRA_SUBJECT, getString (R.string.app_name));
            share.setType ("image/*");
            share.addFlags (Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            restrictToPackage (this, share, packagePrefix);
            startActivityForResult (Intent.createChooser (share, "Share image by..."), 108);
        } catch (Exception e) {
            e.printStackTrace ();
        }
    }


    /**
     * Scans the activities that can handle the intent and pins it to the first one whose
     * lower-cased package name starts with packagePrefix. Only the package name is lower-cased, so
     * the prefix must be lower case to match. With no match, the intent is left unpinned and every
     * capable app stays available.
     */
    public static void restrictToPackage(Context context, Intent intent, String packagePrefix) {
        ResolveInfo resInfo;
        Iterator<ResolveInfo> it = context.getPackageManager ().queryIntentActivities (intent, 0).iterator ();
        while (true) {
            if (it.hasNext ()) {
                resInfo = it.next ();
                Log.e ("packageName:", "" + resInfo.activityInfo.packageName.toLowerCase ());
                if (resInfo.activityInfo.packageName.toLowerCase ().startsWith (packagePrefix)) {
                    break;
                }
            } else {
                resInfo = null;
                break;
            }
        }
        if (resInfo != null) {
            intent.setPackage (resInfo.activityInfo.packageName);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activty_share_image);
        // The banner appears only when Utility.showBanner is set; EditActivity clears it.
        if (Utility.showBanner) {
            showBannerAd ();
        }
        findViewById (R.id.imgBack).setOnClickListener (new ShareCloseListener (this));

        facebookLayout = findViewById (R.id.ll_facebook);
        whatsappLayout = findViewById (R.id.ll_whatsapp);
        instagramLayout = findViewById (R.id.ll_insta);
        shareAllLayout = findViewById (R.id.ll_share_all);
        deleteLayout = findViewById (R.id.ll_delete);
        shareButton = findViewById (R.id.img_share);
        homeButton = findViewById (R.id.img_home);
        // Glide loads the shared file into the image view as a bitmap.
        Glide.with (getApplicationContext ()).asBitmap ().load (Utility.shareFile).into (shareButton);

        homeButton.setOnClickListener (new ShareToDashboardListener (this));

        facebookLayout.setOnClickListener (new FacebookShareAction (this, 2000));
        whatsappLayout.setOnClickListener (new WhatsAppShareAction (this, 2000));
        instagramLayout.setOnClickListener (new InstagramShareAction (this, 2000));
        shareAllLayout.setOnClickListener (new GenericShareAction (this, 2000));
        deleteLayout.setOnClickListener (new DeleteImageAction (this, 2000));

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult (requestCode, resultCode, data);
        // On a successful result under shareRequestCode, the scanner is pointed at the external
        // storage root before the screen finishes.
        if (requestCode == shareRequestCode && resultCode == RESULT_OK) {
            MediaScannerConnection.scanFile (this, new String[]{Environment.getExternalStorageDirectory ().toString()}, null, ShareScanListener.INSTANCE);
            finish ();
        }
    }

}
