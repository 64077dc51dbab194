package com.quaronex.photoflak.Activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import app.ads.AdHostActivity;

import com.quaronex.photoflak.R;
import com.quaronex.photoflak.utility.Share;

import g2.CropFragment;

import v0.a_2;
import v0.c0_2;
import v0.m_2;

/**
 * Hosts the crop fragment for the image held in Share.
 */
public class CropActivity extends AdHostActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        Log.e("CropImageAct", "CropImageAct==>  " + Share.imageUrl);
        // Adds the fragment only on first creation, because after recreation the saved state
        // already brings it back.
        if (savedInstanceState == null) {

            c0_2 fm = w();
            a_2 transaction = new a_2(fm);
            m_2 cropfragment = new CropFragment();
            // The fragment gets an empty argument bundle.
            Bundle b = new Bundle();
            cropfragment.s0(b);

            transaction.f(R.id.container, cropfragment, null, 1);
            transaction.d();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Opens this app's settings screen after every permission result, whether or not the
     * permission was granted.
     */
    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // The "package" scheme with this app's name points the settings screen at this app.
        Intent getpermission = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", getPackageName(), null));
        getpermission.addFlags(268435456);
        startActivity(getpermission);
    }

}
