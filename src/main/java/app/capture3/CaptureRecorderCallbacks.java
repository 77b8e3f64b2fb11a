/*
 * Turns screen recorder events into controller state changes for the capture service. A pause
 * moves to a paused state, start and resume move to a recording state, and finish or error lead
 * back to a ready state. A finished recording is opened in the preview screen and an error shows a
 * toast, and both paths then run returnToReady. The shortcut is looked up through the service's
 * RecorderLifecycle entry each time, so that entry must be registered with the service while
 * recordings run.
 */
package app.capture3;

import android.net.Uri;

import com.tools.screenshot.R;
import com.tools.screenshot.media.preview.PreviewMediaActivity;
import com.tools.screenshot.service.CaptureService;

import app.capture.lifecycle.RecorderLifecycle;
import screenrecorder.state.PausedState;
import screenrecorder.state.ReadyState;
import screenrecorder.state.RecordingState;
import app.shortcuts.Shortcut;
import app.recorder.RecorderCallbacks;
import app.recorder.ScreenRecorderListener;

import app.util.AppHelpers;

public class CaptureRecorderCallbacks implements ScreenRecorderListener {
    public final CaptureService service;

    public CaptureRecorderCallbacks(CaptureService service) {
        this.service = service;
    }

    /**
     * The recorder reports a pause as onPaused and a resume as onResumed; onStarted is the start
     * of a recording.
     */
    @Override
    public void onPaused() {
        service.controller.changeState(new PausedState(service));
    }

    @Override
    public void onResumed() {
        service.controller.changeState(new RecordingState(service));
    }

    @Override
    public void onStarted() {
        // The shortcut is withdrawn while recording and published again in returnToReady.
        service.controller.changeState(new RecordingState(service));
        ((Shortcut) service.getComponent(RecorderLifecycle.class)
                .getComponent())
                .unpublish();
    }

    @Override
    public void onFinished(Uri uri) {
        PreviewMediaActivity.openVideoFromService(service, uri);
        returnToReady();
    }

    @Override
    public void onError(Throwable e) {
        AppHelpers.showToast(service, R.string.screen_recording_error_message);
        returnToReady();
    }

    /**
     * Shared by onFinished and onError, so both endings restore the ready state and then publish
     * the shortcut, in that order.
     */
    public final void returnToReady() {
        service.controller.changeState(new ReadyState(service));
        ((Shortcut) service.getComponent(RecorderLifecycle.class)
                .getComponent())
                .publish();
    }

    @Override
    public void onProgress(long seconds) {
        RecorderCallbacks.notifyProgress(this, seconds);
    }
}
