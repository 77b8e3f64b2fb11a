/*
 * Robolectric tests of two rules of the watermark settings screens. The first test turns the text
 * watermark on from the panel and finds the running tool by its preference key in the capture
 * service's component set. It checks the tool is disabled while a settings screen shows and
 * enabled again once that screen pauses, with one text overlay on screen throughout. The second
 * test opens the image settings screen on its own and checks that a refused storage permission
 * finishes it.
 */
package com.tools.screenshot.screenrecorder.tools;

import static com.tools.screenshot.screenrecorder.tools.ToolsHost.idle;
import static com.tools.screenshot.screenrecorder.tools.ToolsHost.openPanel;
import static com.tools.screenshot.screenrecorder.tools.ToolsHost.windows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.StartApp;
import com.tools.screenshot.screenrecorder.tools.watermark.WatermarkSettingsActivity;
import com.tools.screenshot.screenrecorder.tools.watermark.WatermarkSettingsFragment;
import com.tools.screenshot.service.CaptureService;

import app.capture.lifecycle.ComponentSetLifecycle;
import app.ui.tools.RecordingTool;

import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

/** The settings screens' rules: the running tool steps aside for the preview; a refusal closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class WatermarkRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newProcess() {
        ToolsHost.newProcess();
        // Both tests show overlays, so the permission is granted before each one.
        ShadowSettings.setCanDrawOverlays(true);
    }

    /** A running text watermark is hidden while its settings preview shows, and shown again after. */
    @Test(timeout = 120_000)
    public void runningToolStepsAsideForPreview() {
        RecordingToolsFragment panel = openPanel();
        String key = app.getString(R.string.pref_key_enable_tools_watermark_text);
        panel.findPreference(key).performClick();
        idle();
        // The capture service as the panel's activity holds it; the tool is read from it so its
        // state can be checked directly.
        CaptureService service = ((RecordingToolsActivity) panel.requireActivity()).captureService;
        RecordingTool tool = tool(service, key);
        assertTrue(tool.isEnabled());

        // Type 0 opens the text watermark screen, whose preview competes with the running tool.
        ActivityController<WatermarkSettingsActivity> screen = Robolectric.buildActivity(WatermarkSettingsActivity.class,
                new Intent(app, WatermarkSettingsActivity.class).putExtra("watermark_type", 0)).setup();
        idle();
        assertFalse(tool.isEnabled());
        // Exactly one TextView window shows, so the tool's overlay does not sit beside the
        // preview.
        assertEquals(1, textWindows());

        // Pausing the screen hands the place back: the tool is enabled again and still exactly one
        // text overlay shows.
        screen.pause();
        idle();
        assertTrue(tool.isEnabled());
        assertEquals(1, textWindows());
    }

    /** The image settings screen closes when the storage permission is refused. */
    @Test(timeout = 120_000)
    public void refusedStorageClosesImageSettings() {
        // No panel is opened here, so the platform part that openPanel would start is started
        // directly.
        StartApp.startPlatform();
        // Type 1 is the image watermark screen, which needs storage access.
        ActivityController<WatermarkSettingsActivity> screen = Robolectric.buildActivity(WatermarkSettingsActivity.class,
                new Intent(app, WatermarkSettingsActivity.class).putExtra("watermark_type", 1)).setup();
        idle();
        WatermarkSettingsFragment<?> settings = (WatermarkSettingsFragment<?>)
                screen.get().getSupportFragmentManager().findFragmentById(R.id.fragment);

        // Delivers a denial straight to the fragment as the answer to its request with code 204.
        settings.onRequestPermissionsResult(204, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});

        assertTrue(screen.get().isFinishing());
    }

    /**
     * Looks up the tool in the service's set by preference key. A missing key fails the test with
     * an AssertionError naming that key.
     */
    private static RecordingTool tool(CaptureService service, String key) {
        for (RecordingTool tool : (Set<RecordingTool>) service.getComponent(ComponentSetLifecycle.class).getComponent()) {
            if (tool.getPrefKey().equals(key)) {
                return tool;
            }
        }
        throw new AssertionError(key);
    }

    /**
     * Counts TextView windows only, so activity windows in the window manager are not counted.
     */
    private static int textWindows() {
        int count = 0;
        for (View window : windows()) {
            count += window instanceof TextView ? 1 : 0;
        }
        return count;
    }
}
