/*
 * Runs the app under Robolectric as far as it goes on its own. Each activity is built through its
 * full setup and the main looper is drained in 10 ms steps. Any activity it starts becomes the
 * next one, until an activity starts nothing within 200 steps. The last activity reached is
 * printed with the non-empty texts and content descriptions of its visible view tree, depth first.
 * The config server runs for the whole walk and is stopped at the end; the pictures property is
 * optional.
 */
package com.quaronex.photoflak;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import adconfig.ConfigServer;

import com.quaronex.photoflak.host.MediaStoreHost;

import java.io.File;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The README's start command (not a test: surefire's default patterns skip it). Starts the
 * ad-config stand-in, does the host's part (connectivity broadcast, media store over -Dpictures),
 * starts the manifest's launcher activity, follows it to the screen it reaches and prints that
 * screen with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaStoreHost.Bitmaps.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ConfigServer server = new ConfigServer(0, Paths.get("stubs/adconfig")).start();
        // Set before any activity is built, so anything that reads adconfig.url during start-up
        // sees this server.
        System.setProperty("adconfig.url", server.url());
        String pictures = System.getProperty("pictures");
        // Without -Dpictures, no media store is served.
        if (pictures != null) {
            MediaStoreHost.serve(new File(pictures));
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent connectivity = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);

        // Resolves the manifest's activity with the MAIN action and LAUNCHER category into an
        // explicit intent.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // Each started activity is brought up in turn until none starts for two seconds.
        while (intent != null) {
            // Only explicit intents can be followed, because the class is read from getComponent.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("started " + cls.getSimpleName());
            // setup runs create, start, post-create, resume and visible, so the screen is laid out
            // before the looper runs.
            activity = Robolectric.buildActivity(cls, intent).setup().get();
            // The system's sticky broadcast, once the launcher has its screen.
            app.sendStickyBroadcast(connectivity);
            intent = null;
            // 200 steps of 10 ms make up the two seconds. The first started activity ends the
            // wait, and only that one is followed.
            for (int i = 0; i < 200 && intent == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                // Takes one intent off the shadow's queue of started activities.
                intent = shadowOf(activity).getNextStartedActivity();
                // A real sleep gives background threads, such as network answers, time to post
                // work to the main looper.
                Thread.sleep(10);
            }
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        server.stop();
    }

    private static void print(View view) {
        // A view that is invisible or gone is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView with text prints that text. Otherwise a content description is printed in
        // brackets, so controls with only an image still appear.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println("  [" + view.getContentDescription() + "]");
        }
        // Children are visited in index order, giving a depth-first listing.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
