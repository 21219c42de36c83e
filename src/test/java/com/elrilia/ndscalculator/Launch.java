/*
 * run prints what show returns. show is static and package-private because GetRatesTest also calls
 * it, and it returns the text instead of asserting on it.
 */
package com.elrilia.ndscalculator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host's part of starting the app: Android's launcher start, done by Robolectric. Run by the
 * README's start command; its name keeps it out of the normal suite.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void run() throws Exception {
        System.out.println("The screen shows: " + show());
    }

    /** Starts the launcher activity that the manifest names and waits until its text is set. */
    static String show() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, so onCreate has already
        // launched the fetch coroutine.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Child 0 of the content frame is the TextView that MainActivity passes to setContentView.
        TextView text = (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The text is set through runOnUiThread from a background thread, which posts to the main
        // looper, and Robolectric runs that only when idled here. After 10 s the loop stops and
        // show returns whatever the view holds, possibly "".
        for (long end = System.currentTimeMillis() + 10_000; text.length() == 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return text.getText().toString();
    }
}
