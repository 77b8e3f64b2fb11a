/*
 * Runs an active recording. The FAB shows elapsed time and a stop button, and the recording stops
 * on shake or screen-off when those preferences are on. Pause is toggled on the recorder, and
 * screenshots use the recorder's own projection. The pause flag is read from the recorder each
 * time rather than stored here; PausedState only changes the tile action and the icon.
 */
package screenrecorder.state;

import android.media.projection.MediaProjection;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.tools.screenshot.R;
import com.tools.screenshot.service.CaptureService;

import common.AppUtils;

import app.service.trigger.AbstractFloatingTrigger;

import app.events.EventBuilder;
import d.a.a.a.b.preference.SettingsStore;
import d.a.a.a.b.preference.SharedPrefsSettingsStore;
import app.recorder.ScreenRecorder;
import app.screenshot.ProjectionRequest;
import android.text.format.DateUtils;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Active recording. It inherits ReadyState's intent handling, so the toggle intent from the FAB or
 * notification lands in toggleRecording and stops the recording.
 */
public class RecordingState extends ReadyState {

    public RecordingState(CaptureService captureService) {
        super(captureService);
    }

    @Override
    public boolean isFloatingButtonVisible() {
        final SettingsStore store = SettingsStore.getInstance(captureService.getApplicationContext());
        // The default false keeps the floating button visible unless the user chose to hide it
        // during recording.
        return !((SharedPrefsSettingsStore) store).prefs.getBoolean("pref_hide_floating_button_in_rec", false);
    }

    @Override
    public void configureFab(@NonNull ExtendedFloatingActionButton fab) {
        ScreenRecorder screenRecorder = captureService.getRecorderComponent();
        // DateUtils formats elapsed seconds, so 75 seconds shows as 01:15; the text is fixed at
        // the moment configureFab runs.
        fab.setText(DateUtils.formatElapsedTime(screenRecorder.getElapsedSeconds()));
        fab.setIcon(AppCompatResources.getDrawable(captureService, R.drawable.ic_stop_black_24dp));
        fab.setOnClickListener(StopRecordingClickListener.INSTANCE);
    }

    @Override
    public void onPaused(boolean paused) {
        // Each floating trigger gets the pause flag as its menu visibility through
        // PauseFlagConsumer and setMenuVisibility.
        captureService.getTriggers().forEach(new PauseFlagConsumer(paused));
    }

    @Override
    public int getRecordIconResId() {
        return R.drawable.ic_stop_black_24dp;
    }

    @Override
    public int getExitVisibility() {
        return View.GONE;
    }

    @Override
    public void onShake() {
        if (((SharedPrefsSettingsStore) captureService.store).prefs.getBoolean("pref_stop_rec_on_shake", false)) {
            toggleRecording("shake");
        }
    }

    @Override
    public void onScreenOff() {
        if (((SharedPrefsSettingsStore) captureService.store).prefs.getBoolean("pref_stop_rec_on_screen_off", false)) {
            toggleRecording("screen_off");
        }
    }

    @Override
    public void toggleRecording(String method) {
        // Triggers are resumed before the recorder stops, and the stop event is logged for every
        // caller, including shake and screen-off.
        captureService.getTriggers().forEach(TriggerResumeConsumer.INSTANCE);
        captureService.getRecorderComponent().stopRecording();

        EventBuilder eventBuilder = AppUtils.newEventBuilder(captureService);
        eventBuilder.eventName = "screen_rec_stop";
        eventBuilder.params.bundle.putString("method", method);
        eventBuilder.send();
    }

    @Override
    public int getPauseResumeVisibility() {
        // Visible only while the recorder can pause.
        return captureService.getRecorderComponent().canPause() ? View.VISIBLE : View.GONE;
    }

    /**
     * Branches on the recorder's live paused flag, so repeated calls alternate between resume and
     * pause, each logging its own event.
     */
    @Override
    public void togglePause(String method) {
        ScreenRecorder recorderComponent = captureService.getRecorderComponent();
        if (recorderComponent.isPaused()) {
            recorderComponent.resumeRecording();
            EventBuilder eventBuilder = AppUtils.newEventBuilder(captureService);
            eventBuilder.eventName = "screen_rec_resume";
            eventBuilder.params.bundle.putString("method", method);
            eventBuilder.send();
        } else {
            recorderComponent.pauseRecording();
            EventBuilder eventBuilder = AppUtils.newEventBuilder(captureService);
            eventBuilder.eventName = "screen_rec_pause";
            eventBuilder.params.bundle.putString("method", method);
            eventBuilder.send();
        }
    }

    @Override
    public boolean hasProjection() {
        return true;
    }

    @Override
    public ProjectionRequest createScreenshotRequest() {
        // Reuses the projection stored in the recorder's output rather than the service's stored
        // response, and passes false where ReadyState passes true.
        MediaProjection mediaProjection = captureService.getRecorderComponent().getOutput().mediaProjection;
        return new ProjectionRequest(mediaProjection, false);
    }

    /**
     * Static so PauseFlagConsumer can call it; a true paused flag shows the trigger's menu.
     */
    public static void setMenuVisibility(boolean show, @NonNull AbstractFloatingTrigger floatingTrigger) {
        floatingTrigger.onMenuVisibilityChanged(show);
    }
}
