/*
 * Base of the recorder state machine held by CaptureService. Each state supplies the FAB look,
 * icon and visibility values, the notification provider, and handlers for triggers, taps, intents
 * and the countdown; here these are no-ops, fixed values or event logging. changeState replaces
 * the service's controller and notifies its observers, and subclasses call it to move between
 * states. startRecordingSession maps the stored projection response to a MediaProjection, builds
 * RecordingParams from the audio and quality preferences, and starts the recorder. Static helpers
 * back the small Function, Predicate and listener classes used with streams and Guava.
 */
package screenrecorder.state;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.CamcorderProfile;
import android.media.projection.MediaProjection;
import android.view.View;

import androidx.annotation.NonNull;

import com.zaltaza.library.android.commons.destination.MediaProjectionResponse;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.tools.screenshot.R;
import com.tools.screenshot.screenrecorder.quality.RecordingQualityPreference;
import com.tools.screenshot.screenrecorder.settings.RecordAudioPreference;
import com.tools.screenshot.service.CaptureService;
import com.tools.screenshot.service.ui.ExitWithCaptureServiceActivity;

import common.AppUtils;

import app.capture2.PermissionType;
import app.ui.countdown.CountdownListener;
import app.functions.MatchIdPredicate;
import app.functions.VideoQualityProfile;
import app.ui.tools.RecordingTool;
import app.capture.lifecycle.CaptureLifecycle;
import app.capture.lifecycle.ComponentSetLifecycle;
import app.capture.notification.CaptureNotificationProvider;
import app.capture.notification.NotificationProvider;
import app.service.trigger.FloatingTriggerListener;

import app.events.EventBuilder;
import app.events.item.ContentItem;
import d.a.a.a.b.preference.SettingsStore;
import d.a.a.a.b.preference.SharedPrefsSettingsStore;
import app.recorder.RecordingParams;
import app.recorder.ScreenRecorder;

import java.util.Optional;

import java.util.Objects;
import java.util.Set;
import timber.log.Timber;
import androidx.appcompat.content.res.AppCompatResources;
import com.google.common.collect.FluentIterable;

public abstract class RecorderState implements FloatingTriggerListener, CountdownListener {

    /**
     * The service whose controller field points at the current state; every handler reads
     * components, triggers and preferences from it.
     */
    public final CaptureService captureService;

    public RecorderState(CaptureService captureService) {
        this.captureService = captureService;
    }

    /**
     * Empty by default; IdleState overrides it to start the lifecycles.
     */
    public void onEnter() {
    }

    public void configureFab(@NonNull ExtendedFloatingActionButton fab) {
        fab.setText(R.string.record);
        fab.setIcon(AppCompatResources.getDrawable(fab.getContext(), R.drawable.ic_fiber_manual_record_black_24dp));
        fab.setOnClickListener(StartRecordingClickListener.INSTANCE);
    }

    /**
     * Default for states that ignore intents; ReadyState and StoppedState override it.
     */
    public int handleIntent(Intent intent) {
        return Service.START_NOT_STICKY;
    }

    public boolean isFloatingButtonVisible() {
        return true;
    }

    public void onActivityExit(@NonNull ExitWithCaptureServiceActivity activity) {
    }

    public int getRecordIconResId() {
        return R.drawable.ic_fiber_manual_record_black_24dp;
    }

    public int getPauseResumeIconResId() {
        return R.drawable.ic_pause_black_24dp;
    }

    /**
     * Only records the screen_rec_cancel event with the given method; CountDownState adds the
     * actual cancellation.
     */
    public void onCancelClick(@NonNull String method) {
        EventBuilder eventBuilder = AppUtils.newEventBuilder(captureService);
        eventBuilder.eventName = "screen_rec_cancel";
        eventBuilder.params.bundle.putString("method", method);
        eventBuilder.send();
    }

    @Override
    public void onShake() {
    }

    public void onScreenshotRequested() {
    }

    public void onStartRequested() {
    }

    public void onPaused(boolean paused) {
    }

    @Override
    public void onCountdownFinished() {
    }

    /**
     * These four methods pass through to FloatingTriggerListener's default methods; subclasses
     * override the ones they handle.
     */
    @Override
    public void onScreenOff() {
        FloatingTriggerListener.super.onScreenOff();
    }

    @Override
    public void togglePause(String method) {
        FloatingTriggerListener.super.togglePause(method);
    }

    @Override
    public void toggleRecording(String method) {
        FloatingTriggerListener.super.toggleRecording(method);
    }

    @Override
    public void hideFloatingView(String method) {
        FloatingTriggerListener.super.hideFloatingView(method);
    }

    /**
     * Only logs the screenshot event; ReadyState's override calls this first and then captures.
     */
    @Override
    public void takeScreenshot(long delayMillis, String method) {
        EventBuilder eventBuilder = AppUtils.newEventBuilder(captureService);
        eventBuilder.eventName = "screenshot";
        eventBuilder.params.bundle.putString("method", method);
        eventBuilder.send();
    }

    /**
     * The pause/resume control stays hidden unless RecordingState finds that the recorder can
     * pause; RecordingState also hides the exit control.
     */
    public int getPauseResumeVisibility() {
        return View.GONE;
    }

    public int getExitVisibility() {
        return View.VISIBLE;
    }

    /**
     * Only StoppedState returns true.
     */
    public boolean shouldStopOnExit() {
        return false;
    }

    public void applyStart(@NonNull CaptureLifecycle componentLifecycle) {
        componentLifecycle.start(captureService);
    }

    public void applyStop(@NonNull CaptureLifecycle componentLifecycle) {
        componentLifecycle.stop(captureService);
    }

    /**
     * The screenshot component is released first, then the response is asked for a projection. An
     * empty Optional stops startRecordingSession before the recorder is touched.
     */
    public Optional acquireMediaProjection(MediaProjectionResponse projectionResponse) {
        captureService.getShotComponent().release();
        return projectionResponse.getMediaProjection(captureService);
    }

    public final RecordingParams createRecordingParams(CaptureService captureService, MediaProjection mediaProjection) {
        // The name is the prefix plus System.nanoTime, for example SCAR_Recording_123456789, so
        // two recordings get different names in practice.
        RecordingParams parameters = new RecordingParams(captureService, mediaProjection, "SCAR_Recording_" + System.nanoTime());
        parameters.audioEnabled = RecordAudioPreference.isExternalAudioEnabled(captureService);
        // With fewer than two qualities to choose from, the stored preference is ignored
        boolean singleQuality = RecordingQualityPreference.qualities.size() < 2;
        VideoQualityProfile preferredQuality = null;
        if (!singleQuality) {
            SettingsStore settingsStore = SettingsStore.getInstance(captureService.getApplicationContext());
            String defaultValue = RecordingQualityPreference.defaultQualityName;
            // The stored value is parsed as an int id, so a non-numeric value throws
            // NumberFormatException. An id that matches no VideoQualityProfile falls back to the
            // default quality.
            int qualityId = Integer.parseInt(((SharedPrefsSettingsStore) settingsStore).prefs
                    .getString("pref_key_screen_rec_quality", defaultValue));
            VideoQualityProfile selectedQuality = (VideoQualityProfile) FluentIterable.from(VideoQualityProfile.list())
                    .firstMatch(new MatchIdPredicate(qualityId))
                    .or(RecordingQualityPreference.defaultQuality);
            // If the device has no camcorder profile for the chosen quality, preferredQuality
            // stays null, as it does in the single-quality case, and the params then carry a null
            // profile.
            if (CamcorderProfile.hasProfile(selectedQuality.getQuality())) {
                preferredQuality = selectedQuality;
            }
        }
        Timber.i("preferred quality=%s", preferredQuality);
        // The Guava Optional maps a non-null quality to CamcorderProfile.get through
        // CamcorderProfileFunction and turns null into a null profile.
        parameters.profile = (CamcorderProfile) com.google.common.base.Optional.fromNullable(preferredQuality)
                .transform(CamcorderProfileFunction.INSTANCE)
                .orNull();
        return parameters;
    }

    public NotificationProvider createNotificationProvider() {
        return new CaptureNotificationProvider(captureService);
    }

    /**
     * Does nothing when no recording tool has a pref key equal to toolKey.
     */
    public void showTool(String toolKey) {
        com.google.common.base.Optional<RecordingTool> match = findTool(captureService, toolKey);
        if (match.isPresent()) {
            match.get().show();
        }
    }

    /**
     * Returns whether the tool was enabled before its overlay was removed; returns false when no
     * tool matches.
     */
    public boolean hideTool(String toolKey) {
        com.google.common.base.Optional<RecordingTool> match = findTool(captureService, toolKey);
        boolean enabled = false;
        if (match.isPresent()) {
            enabled = match.get().isEnabled();
            match.get().removeOverlay();
        }
        return enabled;
    }

    /**
     * The toolKey string is compared with each recording tool's pref key.
     */
    public final com.google.common.base.Optional<RecordingTool> findTool(CaptureService service, String toolKey) {
        // Takes the first match in the tool set's iteration order, or absent if none matches.
        return FluentIterable.from((Set) service.getComponent(ComponentSetLifecycle.class).getComponent())
                .firstMatch(new NameMatchPredicate(toolKey));
    }

    /**
     * Does nothing without a projection response and the recording permission. Once both are
     * present, an empty result from acquireMediaProjection still skips the recorder.
     */
    public void startRecordingSession() {
        if (canStartRecording()) {
            captureService.getProjectionResponse()
                    .flatMap(new MediaProjectionFunction(this))
                    .ifPresent(new MediaProjectionConsumer(this));
        }
    }

    /**
     * The output is set first, so startRecording runs with this projection and these params.
     */
    public void startRecorderWithProjection(MediaProjection mediaProjection) {
        ScreenRecorder screenRecorder = captureService.getRecorderComponent();
        screenRecorder.setOutput(createRecordingParams(captureService, mediaProjection));
        screenRecorder.startRecording();
    }

    public boolean canStartRecording() {
        return captureService.getProjectionResponse().isPresent() && PermissionType.RECORDING.isGranted(captureService);
    }

    /**
     * Listeners get the service and the previous state; they read the new state from
     * service.controller, which is already set when they run.
     */
    public void changeState(@NonNull RecorderState newState) {
        CaptureService service = this.captureService;
        RecorderState oldState = service.controller;
        service.controller = newState;
        for (StateListener listener : service.observers) {
            listener.onStateChanged(this.captureService, oldState);
        }

        Timber.d("oldState=%s newState=%s",
                oldState.getClass().getSimpleName(),
                newState.getClass().getSimpleName()
        );
    }

    /**
     * Ignores whether the tool is enabled; a tool with a null pref key throws
     * NullPointerException.
     */
    public static boolean nameMatches(@NonNull String id, @NonNull RecordingTool tool) {
        return Objects.requireNonNull(tool).getPrefKey().equals(id);
    }

    /**
     * Same key comparison as nameMatches, but the tool must also be enabled.
     */
    public static boolean matchesActiveName(String name, @NonNull RecordingTool tool) {
        return Objects.requireNonNull(tool).getPrefKey().equals(name) && tool.isEnabled();
    }

    @NonNull
    public static CamcorderProfile getCamcorderProfile(@NonNull VideoQualityProfile profile) {
        return CamcorderProfile.get(profile.getQuality());
    }

    /**
     * Sends the toggle intent to the service, so the current controller decides whether it starts
     * or stops a recording, then logs a fab content item with id record.
     */
    public static void startRecordingFromView(View view) {
        final Context context = view.getContext();
        context.startService(CaptureService.newToggleIntent(context));

        ContentItem item = new ContentItem();
        item.itemId = "record";
        item.itemType = "fab";

        AppUtils.logEvent(context, item);
    }
}
