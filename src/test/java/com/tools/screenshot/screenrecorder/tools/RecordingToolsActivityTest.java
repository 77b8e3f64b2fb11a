/*
 * Robolectric tests of the recording tools panel, which is opened through ToolsHost with the
 * capture service bound. The two switch tests turn a tool on and find its overlay as the newest
 * window-manager view. They check what the overlay shows or how it reacts to touches, then turn
 * the tool off and check the overlay is gone. The third test clicks the show-taps row and checks
 * the activity intent that click starts. Each test first resets the app's settings store, so
 * values written in one test are not read in the next.
 */
package com.tools.screenshot.screenrecorder.tools;

import static com.tools.screenshot.screenrecorder.tools.ToolsHost.idle;
import static com.tools.screenshot.screenrecorder.tools.ToolsHost.installCameras;
import static com.tools.screenshot.screenrecorder.tools.ToolsHost.lastWindow;
import static com.tools.screenshot.screenrecorder.tools.ToolsHost.openPanel;
import static com.tools.screenshot.screenrecorder.tools.ToolsHost.touch;
import static com.tools.screenshot.screenrecorder.tools.ToolsHost.windows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.tools.screenshot.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

/** J23, J24, J28: the recording tools panel with the capture service bound. */
@RunWith(RobolectricTestRunner.class)
public class RecordingToolsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, ahead of any panel or preference access in it.
     */
    @Before
    public void newProcess() {
        ToolsHost.newProcess();
    }

    /** J23: a tool's switch starts it in the service (its overlay shows its settings) and stops it. */
    @Test(timeout = 120_000)
    public void textWatermarkTurnsOnAndOff() {
        // Grants the overlay permission so the tool can add its window, which the test then reads
        // back.
        ShadowSettings.setCanDrawOverlays(true);
        // The text, size and colour are stored before the panel opens, and commit writes them
        // synchronously. The overlay later shows exactly these values.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.pref_key_watermark_text), "REC")
                .putInt(app.getString(R.string.pref_key_watermark_text_size), 30)
                .putInt(app.getString(R.string.pref_key_watermark_text_color), 0xFFFF0000).commit();
        RecordingToolsFragment panel = openPanel();
        SwitchPreferenceCompat toggle = panel.findPreference(app.getString(R.string.pref_key_enable_tools_watermark_text));
        // Window count with the tool off. After the tool is turned off again the count must return
        // to this, so the overlay was removed and not merely hidden.
        int before = windows().size();

        toggle.performClick();
        // Runs the main-looper work the click posted, such as adding the overlay window.
        idle();
        assertTrue(toggle.isChecked());
        // The newest view in the window manager is the watermark overlay the tool just added.
        TextView watermark = (TextView) lastWindow();
        assertEquals("REC", watermark.getText().toString());
        // The stored size 30 comes out unchanged as the TextView's text size in pixels.
        assertEquals(30f, watermark.getTextSize(), 0.01f);
        assertEquals(0xFFFF0000, watermark.getCurrentTextColor());

        toggle.performClick();
        idle();
        assertFalse(toggle.isChecked());
        assertEquals(before, windows().size());
    }

    /** J24: the camera bubble shows; a tap shows its controls; drag resizes; switch flips facing. */
    @Test(timeout = 120_000)
    @Config(qualifiers = "w800dp-h1200dp")
    public void cameraBubbleResizesAndSwitches() {
        ShadowSettings.setCanDrawOverlays(true);
        // Registers a back and a front camera, so the bubble has a camera to show and a second
        // facing to switch to.
        installCameras();
        RecordingToolsFragment panel = openPanel();
        SwitchPreferenceCompat toggle = panel.findPreference(app.getString(R.string.pref_key_enable_tools_camera));

        toggle.performClick();
        idle();
        assertTrue(toggle.isChecked());
        // The camera bubble overlay; its resize and switch icons start hidden.
        View bubble = lastWindow();
        View resize = bubble.findViewById(R.id.resize_icon);
        View switchCamera = bubble.findViewById(R.id.switch_icon);
        assertEquals(View.GONE, resize.getVisibility());

        // Zero offsets make this a plain tap at (20, 20), and the tap reveals the bubble's
        // controls.
        touch(bubble, 20, 20, 0, 0);
        assertEquals(View.VISIBLE, resize.getVisibility());
        assertEquals(View.VISIBLE, switchCamera.getVisibility());

        int width = ((WindowManager.LayoutParams) bubble.getLayoutParams()).width;
        // Drags the resize icon from (10, 10) by (60, 30). The width must grow by exactly the 60
        // horizontal pixels, for example from w to w + 60.
        touch(resize, 10, 10, 60, 30);
        assertEquals(width + 60, ((WindowManager.LayoutParams) bubble.getLayoutParams()).width);

        CameraView camera = bubble.findViewById(R.id.camera_view);
        // Facing before the switch. With both cameras installed, the click must move it to the
        // other one.
        Facing facing = camera.getFacing();
        switchCamera.performClick();
        assertTrue(camera.getFacing() != facing);

        toggle.performClick();
        idle();
        // Turning the tool off removes this very bubble view from the window manager.
        assertFalse(windows().contains(bubble));
    }

    /** J28: show taps opens the store page of the settings app when that app is not installed. */
    @Test(timeout = 120_000)
    public void showTapsOpensStorePage() {
        // An activity that answers https view intents, so the store link the app sends resolves on
        // the test device.
        ComponentName store = new ComponentName("store.app", "store.app.Details");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, filter);
        RecordingToolsFragment panel = openPanel();

        // The row's key is a literal here. With no settings app installed, clicking it makes the
        // app open the store page instead.
        panel.findPreference("pref_show_taps").performClick();

        // The first activity intent recorded since the panel opened must be the view intent to the
        // store page.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=ab.system.settings"), started.getData());
    }
}
