/*
 * Tests the tools panel's rules. Each test starts from ToolsHost.newProcess, opens
 * RecordingToolsFragment with openPanel and flips its switches. Outcomes are read from the
 * activity's permission requests, each switch's checked state and the overlay windows that
 * ToolsHost lists. The overlay permission is answered through receiveResult on its settings
 * request, and storage through onRequestPermissionsResult on the fragment. Drags go through
 * ToolsHost.touch and are checked against each window's LayoutParams y.
 */
package com.tools.screenshot.screenrecorder.tools;

import static com.tools.screenshot.screenrecorder.tools.ToolsHost.awaitStored;
import static com.tools.screenshot.screenrecorder.tools.ToolsHost.idle;
import static com.tools.screenshot.screenrecorder.tools.ToolsHost.installCameras;
import static com.tools.screenshot.screenrecorder.tools.ToolsHost.lastWindow;
import static com.tools.screenshot.screenrecorder.tools.ToolsHost.openPanel;
import static com.tools.screenshot.screenrecorder.tools.ToolsHost.touch;
import static com.tools.screenshot.screenrecorder.tools.ToolsHost.windows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.preference.SwitchPreferenceCompat;

import com.tools.screenshot.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

/** The rules the tools panel rests on: permissions before a tool, drags, the switches follow the service. */
@RunWith(RobolectricTestRunner.class)
public class RecordingToolRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newProcess() {
        ToolsHost.newProcess();
    }

    /**
     * Overlay refused on its settings page: the request stops there (storage is not asked for), the
     * switch stays off and nothing is drawn over the screen.
     */
    @Test(timeout = 120_000)
    public void deniedOverlayLeavesSwitchOff() {
        RecordingToolsFragment panel = openPanel();
        SwitchPreferenceCompat toggle = panel.findPreference(app.getString(R.string.pref_key_enable_tools_watermark_image));
        // The window count before the click lets the test show that no overlay was added.
        int before = windows().size();

        toggle.performClick();
        ShadowActivity.IntentForResult request = shadowOf(panel.requireActivity()).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.getAction());
        // A cancelled result from the overlay settings page is how the refusal is delivered.
        shadowOf(panel.requireActivity()).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        idle();

        // No runtime permission was requested after the refusal, so the request chain ended at the
        // overlay step.
        assertNull(shadowOf(panel.requireActivity()).getLastRequestedPermission());
        assertFalse(toggle.isChecked());
        assertEquals(before, windows().size());
    }

    /** A refused runtime permission keeps the switch off; granting it later turns the tool on. */
    @Test(timeout = 120_000)
    public void storagePermissionGatesImageWatermark() {
        // Overlays are allowed here, so only the storage permission decides the outcome.
        ShadowSettings.setCanDrawOverlays(true);
        RecordingToolsFragment panel = openPanel();
        SwitchPreferenceCompat toggle = panel.findPreference(app.getString(R.string.pref_key_enable_tools_watermark_image));
        String[] names = {Manifest.permission.READ_EXTERNAL_STORAGE};

        toggle.performClick();
        // Answers the fragment's request directly with code 204 and a denial, as the platform's
        // callback would.
        panel.onRequestPermissionsResult(204, names, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertFalse(toggle.isChecked());

        toggle.performClick();
        // The app's permission state is set to granted as well as the callback result, so both say
        // granted.
        shadowOf(app).grantPermissions(names);
        panel.onRequestPermissionsResult(204, names, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertTrue(toggle.isChecked());
        // With the permission granted, the image watermark appears as an ImageView window.
        assertTrue(lastWindow() instanceof ImageView);
    }

    /** J24, J27: the camera bubble and the image watermark follow a drag down, and the watermark keeps its place. */
    @Test(timeout = 120_000)
    public void dragsMoveOverlaysWithTheFinger() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        // Cameras are installed because the camera switch is left out of the panel without them.
        installCameras();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        RecordingToolsFragment panel = openPanel();
        panel.findPreference(app.getString(R.string.pref_key_enable_tools_camera)).performClick();
        idle();
        View bubble = lastWindow();
        int bubbleY = params(bubble).y;
        // A drag of 70 down from (20,20) must move the bubble's window y by exactly 70.
        touch(bubble, 20, 20, 0, 70);
        assertEquals(bubbleY + 70, params(bubble).y);

        SwitchPreferenceCompat image = panel.findPreference(app.getString(R.string.pref_key_enable_tools_watermark_image));
        image.performClick();
        idle();
        View watermark = lastWindow();
        int watermarkY = params(watermark).y;
        touch(watermark, 5, 5, 0, 60);
        assertEquals(watermarkY + 60, params(watermark).y);
        // Waits until pref_image_watermark_pos has been stored, so the next window can read the
        // dragged place.
        awaitStored("pref_image_watermark_pos");
        image.performClick();
        // Turning the switch off and on again creates a new window, which must start at the stored
        // y plus 60.
        image.performClick();
        idle();
        assertTrue(lastWindow() instanceof ImageView && lastWindow() != watermark);
        assertEquals(watermarkY + 60, params(lastWindow()).y);
    }

    private static WindowManager.LayoutParams params(View window) {
        return (WindowManager.LayoutParams) window.getLayoutParams();
    }

    /** A tool already running in the service shows as on when the panel connects. */
    @Test(timeout = 120_000)
    public void switchShowsToolRunningInService() {
        ShadowSettings.setCanDrawOverlays(true);
        String key = app.getString(R.string.pref_key_enable_tools_watermark_text);
        RecordingToolsFragment panel = openPanel();
        ((RecordingToolsActivity) panel.requireActivity()).captureService.controller.showTool(key);

        // A second panel activity is built after the service started the text watermark. Its
        // switch must reflect the running tool even though the tool was never switched on from
        // this panel.
        RecordingToolsActivity again = Robolectric.buildActivity(RecordingToolsActivity.class,
                RecordingToolsActivity.createIntent(app)).setup().get();
        idle();
        RecordingToolsFragment second = (RecordingToolsFragment) again.getSupportFragmentManager().getFragments().get(0);

        assertTrue(((SwitchPreferenceCompat) second.findPreference(key)).isChecked());
        // A tool that is not running keeps its switch off.
        assertFalse(((SwitchPreferenceCompat) second.findPreference(
                app.getString(R.string.pref_key_enable_tools_watermark_image))).isChecked());
    }

    /** Without a camera the camera switch leaves the panel. */
    @Test(timeout = 120_000)
    public void noCameraNoCameraSwitch() {
        // No cameras are installed in this test, so the camera preference is absent.
        RecordingToolsFragment panel = openPanel();

        assertNull(panel.findPreference(app.getString(R.string.pref_key_enable_tools_camera)));
    }

    /** Show taps opens the settings app itself when it is installed. */
    @Test(timeout = 120_000)
    public void showTapsOpensInstalledSettingsApp() {
        // Registers a launcher activity under this component; tapping show taps must start exactly
        // that component.
        ComponentName settings = new ComponentName("ab.system.settings", "ab.system.settings.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(settings);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(settings, filter);
        RecordingToolsFragment panel = openPanel();

        panel.findPreference("pref_show_taps").performClick();

        assertEquals(settings, shadowOf(app).getNextStartedActivity().getComponent());
    }
}
