/*
 * Base class for overlay triggers. Each screenshot and recorder callback forwards to
 * ScreenshotCallbacks or RecorderCallbacks, passing this trigger as the source. The lifecycle,
 * preference and menu hooks do nothing unless a subclass overrides them. Subclasses supply
 * addFloatingView and removeFloatingView, and refreshFloatingView runs them as remove then add.
 * captureService and store are public and never set here, so they must be assigned before any
 * subclass code that reads them.
 */
package app.service.trigger;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;

import com.tools.screenshot.service.CaptureService;

import app.recorder.RecorderCallbacks;
import app.recorder.ScreenRecorderListener;
import app.screenshot.ScreenshotCallbacks;
import app.screenshot.ScreenshotListener;
import d.a.a.a.b.preference.SettingsStore;

public abstract class AbstractFloatingTrigger implements ScreenshotListener, ScreenRecorderListener, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Starts null; FloatingButtonTrigger reads captureService.controller for most actions, so this
     * must be set first.
     */
    public CaptureService captureService;
    /**
     * FloatingButtonTrigger casts this to SharedPrefsSettingsStore to register for preference
     * changes.
     */
    public SettingsStore store;

    public void onCreate() {

    }

    /**
     * A subclass that overrides these callbacks without calling super skips the forwarding below.
     */
    @Override
    public void onStarted() {
        RecorderCallbacks.notifyStarted(this);
    }

    @Override
    public void onCaptureStarted() {
        ScreenshotCallbacks.notifyStarted(this);
    }

    @Override
    public void onPaused() {
        RecorderCallbacks.notifyPaused(this);
    }

    @Override
    public void onCaptured(Bitmap bitmap) {
        ScreenshotCallbacks.notifyCaptured(this, bitmap);
    }

    @Override
    public void onProgress(long progress) {
        RecorderCallbacks.notifyProgress(this, progress);
    }

    @Override
    public void onError(Throwable error) {
        RecorderCallbacks.notifyError(this, error);
    }

    @Override
    public void onResumed() {
        RecorderCallbacks.notifyResumed(this);
    }

    @Override
    public void onFinished(Uri videoUri) {
        RecorderCallbacks.notifyFinished(this, videoUri);
    }

    @Override
    public void onCaptureFailed(Throwable error) {
        ScreenshotCallbacks.notifyError(this, error);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

    }

    public void onMenuVisibilityChanged(boolean isMenuVisible) {

    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    /**
     * Removing before adding means a subclass can rebuild its view without two overlays existing
     * at once.
     */
    public void refreshFloatingView() {
        removeFloatingView();
        addFloatingView();
    }

    public abstract void addFloatingView();

    public abstract void removeFloatingView();
}
