/*
 * The launcher class is looked up by name at run time, so this runner names no activity in code.
 * Robolectric's setup then takes it through the lifecycle up to resumed and visible.
 */
package com.welvodor.dreammarket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game under Robolectric as Android does, through the manifest's launcher intent, with
 * the log streamed to stdout. Not part of the test run: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void start() throws Exception {
        // Set before the activity starts, so messages logged during startup, the Unity stub's
        // among them, are printed as they happen.
        ShadowLog.stream = System.out;
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(launcher, launch).setup();
    }
}
