/*
 * A closing screen: it shows its layout, and back finishes every activity in the task's affinity,
 * so there is no screen left to return to.
 */
package com.quaronex.photoflak.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quaronex.photoflak.R;

/**
 * Shown on leaving the Dashboard; back from here closes the app.
 */
public class ThankYouActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
    }

    @Override
    public void onBackPressed() {
        // Used instead of the default back so that no earlier screen of the app comes back into
        // view.
        finishAffinity();
    }
}
