/*
 * Starts the platform through StartApp, builds LauncherActivity, and checks that the next activity
 * it starts is MainActivity and that the launcher is finishing. MainActivity is then built from
 * that same intent, to confirm that what the launcher sends is enough to set up its
 * captureViewModel.
 */
package com.tools.screenshot.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.tools.screenshot.StartApp;
import com.tools.screenshot.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J2/J3 opening: with nothing to migrate the launcher opens the main screen and finishes. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Test(timeout = 60_000)
    public void opensMainScreen() throws Exception {
        StartApp.startPlatform();
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = StartApp.nextStartedActivity(launcher);

        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        // Building MainActivity with the launcher's own intent means any extras the launcher added
        // reach it unchanged.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertNotNull(main.captureViewModel);
    }
}
