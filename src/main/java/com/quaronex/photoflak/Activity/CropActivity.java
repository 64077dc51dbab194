/*
 * Host screen that adds a CropFragment to its container only on first creation. On recreation the
 * fragment manager restores the existing fragment, so the savedInstanceState check stops a second
 * copy from being stacked. Any permission result, granted or denied, sends the user to this app's
 * system settings page.
 */
package com.quaronex.photoflak.Activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import app.ads.AdHostActivity;

import com.quaronex.photoflak.R;
import com.quaronex.photoflak.utility.Share;

import app.fragment.CropFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class CropActivity extends AdHostActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        // Logs the shared Share.imageUrl that the crop works on.
        Log.e("CropImageAct", "CropImageAct==>  " + Share.imageUrl);
        if (savedInstanceState == null) {

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            Fragment cropfragment = new CropFragment();
            Bundle b = new Bundle();
            // The arguments bundle is empty.
            cropfragment.setArguments(b);

            transaction.add(R.id.container, cropfragment, null);
            transaction.commit();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The package URI built from getPackageName targets this app's details page in system
        // settings.
        Intent getpermission = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
        // NEW_TASK opens the settings page in its own task.
        getpermission.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(getpermission);
    }

}
