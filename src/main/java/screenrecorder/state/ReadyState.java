/*
 * Serves a service that is ready but not recording. It dispatches incoming service intents by
 * action and starts recording through a countdown when permission and a media projection are
 * available. It takes screenshots with the stored projection. Missing permissions open
 * RequestPermissionsActivity instead. RecordingState and CountDownState inherit handleIntent and
 * override hooks it calls, such as toggleRecording, onCancelClick and createScreenshotRequest, so
 * each action behaves according to the current state.
 */
package screenrecorder.state;

import android.app.Service;
import android.content.Intent;

import com.zaltaza.library.android.commons.destination.MediaProjectionResponse;
import com.tools.screenshot.permission.RequestPermissionsActivity;
import com.tools.screenshot.screenrecorder.countdown.CountDownView;
import com.tools.screenshot.service.CaptureService;

import common.AppUtils;

import app.capture2.PermissionType;
import app.capture.lifecycle.ScreenshotLifecycle;

import app.events.EventBuilder;
import d.a.a.a.b.permission.WriteStoragePermission;
import d.a.a.a.b.preference.SharedPrefsSettingsStore;
import app.screenshot.ProjectionRequest;
import app.screenshot.ScreenshotCapturer;

import java.util.Optional;

import java.util.Collections;
import timber.log.Timber;

public class ReadyState extends RecorderState {

    public ReadyState(CaptureService captureService) {
        super(captureService);
    }

    @Override
    public int handleIntent(Intent intent) {
        // A null intent becomes an empty Intent and a null action becomes an empty string, so the
        // switch never sees null; such calls end in the default branch with a warning.
        final Intent nonNullIntent = (Intent) Optional.ofNullable(intent).orElseGet(IntentSupplier.INSTANCE);
        String action = Optional.ofNullable(nonNullIntent.getAction()).orElse("");
        Timber.d("Handling action=%s", action);
        switch (action) {
            case "ACTION_TOGGLE_SCREEN_RECORDER": {
                // Goes to the receiving state's toggleRecording, so in a RecordingState this stops
                // the recording instead of starting one.
                toggleRecording("notification");
                break;
            }
            case "ACTION_EXIT": {
                // Each lifecycle is stopped before the state change and stopSelf, which undoes the
                // start done by IdleState or StoppedState.
                captureService.lifecycles.forEach(new StateCleanupConsumer(this));
                changeState(new StoppedState(captureService));
                captureService.stopSelf();
                break;
            }
            case "ACTION_PAUSE_RESUME_RECORDING": {
                togglePause("notification");
                break;
            }
            // Recognised but ignored, so this action does not reach the warning in the default
            // branch.
            case "ACTION_START_ON_RESUME":
                break;
            case "ACTION_SCREENSHOT": {
                // The base version is called because it only logs the event; calling the override
                // would also start a capture, and the capture below would then run twice. The
                // delay is fixed at 400 ms.
                super.takeScreenshot(400L, nonNullIntent.getStringExtra("screenshot_method"));
                if (hasPermissionAndProjection()) {
                    startWithDelay(400L);
                } else {
                    RequestPermissionsActivity.start(captureService, PermissionType.SCREENSHOT);
                }
                break;
            }
            case "ACTION_SCREEN_REC_TILE_CLICK": {
                onTileClick();
                break;
            }
            case "ACTION_CANCEL_RECORDING": {
                onCancelClick("notification");
                break;
            }
            case "ACTION_OVERLAY_PERMISSION_GRANTED": {
                captureService.getTriggers().forEach(TriggerRefreshConsumer.INSTANCE);
                break;
            }
            default: {
                AppUtils.logWarning("Received invalid action=%s", action);
                break;
            }
        }
        // Every action, unknown ones included, returns START_NOT_STICKY, so the system does not
        // recreate a killed service unless intents are pending.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onScreenshotRequested() {
        // Unlike takeScreenshot, this path logs no event and does nothing when the permission or
        // the projection is missing.
        if (hasPermissionAndProjection()) {
            startWithDelay(400L);
        }
    }

    @Override
    public void toggleRecording(String method) {
        // The start event is sent whether the countdown starts or the permission screen opens.
        if (canStartRecording()) {
            showCountdown();
        } else {
            RequestPermissionsActivity.start(captureService, PermissionType.RECORDING);
        }
        final EventBuilder eventBuilder = AppUtils.newEventBuilder(captureService);
        eventBuilder.eventName = "screen_rec_start";
        eventBuilder.params.bundle.putString("method", method);
        eventBuilder.send();
    }

    @Override
    public void takeScreenshot(long delay, String method) {
        super.takeScreenshot(delay, method);
        if (hasPermissionAndProjection()) {
            startWithDelay(delay);
        } else {
            RequestPermissionsActivity.start(captureService, PermissionType.SCREENSHOT);
        }
    }

    @Override
    public void onStartRequested() {
        if (canStartRecording()) {
            showCountdown();
        }
    }

    public void onTileClick() {
        toggleRecording("tile");
    }

    @Override
    public void onShake() {
        // A shake takes an immediate screenshot only if the preference is on; RecordingState
        // overrides this to stop the recording instead.
        if (((SharedPrefsSettingsStore) captureService.store).prefs.getBoolean("pref_screenshot_on_shake", false)) {
            takeScreenshot(0L, "shake");
        }
    }

    public boolean hasProjection() {
        return captureService.getProjectionResponse().isPresent();
    }

    /**
     * Each caller in this class checks hasPermissionAndProjection first, because an absent
     * response throws here.
     */
    public ProjectionRequest createScreenshotRequest() {
        if (!captureService.getProjectionResponse().isPresent()) {
            throw new IllegalStateException("Media projection must be present!");
        }
        MediaProjectionResponse response = (MediaProjectionResponse) captureService.getProjectionResponse().get();
        return new ProjectionRequest(response, true);
    }

    public final void showCountdown() {
        Optional<CountDownView> optionalCountDownView = CountDownView.create(captureService);
        // A countdown view that cannot be shown is dismissed and recording starts right away
        if (optionalCountDownView.isPresent()
                && !optionalCountDownView.get().floatingView.show()) {
            optionalCountDownView.get().cancel();
            optionalCountDownView = Optional.empty();
        }
        // A countdown that is shown hands control to CountDownState, which starts the session when
        // it finishes, and the floating triggers are destroyed in the meantime. Without a
        // countdown, recording starts at once.
        if (optionalCountDownView.isPresent()) {
            CountDownView countDownView = optionalCountDownView.get();
            changeState(new CountDownState(captureService, countDownView));
            captureService.getTriggers().forEach(TriggerDestroyConsumer.INSTANCE);
        } else {
            startRecordingSession();
        }
    }

    public final boolean hasPermissionAndProjection() {
        // RecordingState overrides hasProjection to return true, so in that state only the storage
        // permission is checked.
        return hasProjection() && AppUtils.hasPermissions(captureService, Collections.singletonList(new WriteStoragePermission()));
    }

    public final void startWithDelay(long delayInMillis) {
        // Overridable, so RecordingState can reuse the recorder's live projection; the delay in
        // milliseconds is set on the request before the screenshot capturer gets it.
        final ProjectionRequest projectionRequest = createScreenshotRequest();
        projectionRequest.delayMillis = delayInMillis;
        ((ScreenshotCapturer) captureService.getComponent(ScreenshotLifecycle.class).getComponent())
                .startCapture(projectionRequest);
    }
}
