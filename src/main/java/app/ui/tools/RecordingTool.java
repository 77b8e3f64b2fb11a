/*
 * Base for floating recording tools. show() replaces any current overlay with a fresh one from
 * createOverlay, and the overlay is removed when recording finishes or fails. Start, pause, resume
 * and progress callbacks are forwarded to RecorderCallbacks with this tool. isEnabled reports
 * whether an overlay exists and is showing.
 */
package app.ui.tools;

import android.net.Uri;

import app.recorder.RecorderCallbacks;
import app.recorder.ScreenRecorderListener;
import app.ui.overlay.FloatingView;
import com.google.common.base.Optional;
import timber.log.Timber;

public abstract class RecordingTool implements ScreenRecorderListener {

    /**
     * Current overlay, or null when none is displayed.
     */
    public FloatingView overlay;

    @Override
    public void onStarted() {
        RecorderCallbacks.notifyStarted(this);
    }

    @Override
    public void onPaused() {
        RecorderCallbacks.notifyPaused(this);
    }

    public void show() {
        // Removing first keeps a repeated show from leaving the earlier overlay on screen with no
        // reference left to hide it.
        removeOverlay();
        Timber.d("Displaying recording tool=%s", getClass().getSimpleName());
        overlay = createOverlay();
        overlay.show();
    }

    public abstract String getPrefKey();

    public abstract FloatingView createOverlay();

    @Override
    public void onProgress(long elapsedSeconds) {
        RecorderCallbacks.notifyProgress(this, elapsedSeconds);
    }

    @Override
    public void onError(Throwable error) {
        removeOverlay();
    }

    @Override
    public void onResumed() {
        RecorderCallbacks.notifyResumed(this);
    }

    public boolean isEnabled() {
        // A null overlay gives an absent Optional, so the result falls back to false.
        return (Boolean) Optional.fromNullable(overlay).transform(OverlayExtractor.INSTANCE).or(Boolean.FALSE);
    }

    @Override
    public void onFinished(Uri result) {
        removeOverlay();
    }

    public void removeOverlay() {
        FloatingView overlay = this.overlay;
        if (overlay != null) {
            overlay.hide();
            // Clearing the field makes a second removal a no-op and makes isEnabled return false.
            this.overlay = null;
            Timber.d("Removed recordingTool=%s", getClass().getSimpleName());
        }
    }
}
