package com.tools.screenshot.screenrecorder.tools;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.preference.PreferenceManager;

import com.tools.screenshot.StartApp;

import d.a.a.a.b.preference.SettingsStore;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Test helpers of the tools area: the panel with the service bound, cameras, the overlay windows, a touch. */
final class ToolsHost {

    private ToolsHost() {
    }

    /**
     * Each test is a new app process: the settings store's static instance, which would still read
     * the previous test's preferences, is dropped.
     */
    static void newProcess() {
        SettingsStore.instance = null;
    }

    /** Starts the platform's part and opens the tools panel as the notification's action does. */
    static RecordingToolsFragment openPanel() {
        StartApp.startPlatform();
        RecordingToolsActivity activity = Robolectric.buildActivity(RecordingToolsActivity.class,
                RecordingToolsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        idle();
        return (RecordingToolsFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    /** A device with a back and a front camera, and the camera permission granted. */
    static void installCameras() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, true);
        for (int facing : new int[]{Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            ShadowCamera.addCameraInfo(facing, info);
        }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The views the app added to the window manager (activity windows and overlays), oldest first. */
    static List<View> windows() {
        WindowManager windowManager = RuntimeEnvironment.getApplication().getSystemService(WindowManager.class);
        return ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
    }

    static View lastWindow() {
        List<View> windows = windows();
        return windows.get(windows.size() - 1);
    }

    /** Waits (at most 2.5 s) for the default preferences to hold the key: a dragged position is stored in the background. */
    static void awaitStored(String key) throws InterruptedException {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 50 && !prefs.contains(key); i++) {
            Thread.sleep(50);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A press at (x, y), moved to (x + dx, y + dy) when dx or dy is not 0 (else a tap), then released there. */
    static void touch(View view, float x, float y, float dx, float dy) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        if (dx != 0 || dy != 0) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 300, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        }
        long up = dx != 0 || dy != 0 ? 400 : 50;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + up, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }
}
