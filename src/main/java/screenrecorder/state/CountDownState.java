/*
 * Models the countdown shown before a recording starts. The state owns the countdown view and
 * turns the FAB into a cancel button. When the countdown ends it starts a recording session; when
 * the user cancels it returns to ReadyState. A cancel from the FAB goes through the service as an
 * ACTION_CANCEL_RECORDING intent, and the inherited ReadyState.handleIntent routes that intent to
 * onCancelClick.
 */
package screenrecorder.state;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.tools.screenshot.R;
import com.tools.screenshot.screenrecorder.countdown.CountDownView;
import com.tools.screenshot.service.CaptureService;

import app.capture.notification.NotificationProvider;
import app.capture.service.CancelRecordingNotification;
import androidx.appcompat.content.res.AppCompatResources;

public class CountDownState extends ReadyState {

    public final CountDownView countDownView;

    public CountDownState(CaptureService captureService, CountDownView countDownView) {
        super(captureService);
        this.countDownView = countDownView;
        // Registering here routes the view's finished countdown to this state's onCountdownFinished.
        countDownView.listeners.add(this);
    }

    @Override
    public void configureFab(@NonNull ExtendedFloatingActionButton fab) {
        fab.setIcon(AppCompatResources.getDrawable(fab.getContext(), R.drawable.ic_cancel_black_24dp));
        fab.setText(R.string.cancel_recording);
        fab.setOnClickListener(CancelRecordingClickListener.INSTANCE);
    }

    @Override
    public void onCountdownFinished() {
        // The view is removed before recording starts. startRecordingSession does nothing if the
        // projection response or the recording permission is missing.
        countDownView.cancel();
        startRecordingSession();
    }

    @Override
    public void onTileClick() {
        onCancelClick("tile");
    }

    @Override
    public NotificationProvider createNotificationProvider() {
        return new CancelRecordingNotification(captureService);
    }

    @Override
    public void onCancelClick(@NonNull String method) {
        // The super call only sends the screen_rec_cancel event with the given method. The view is
        // then removed, the state goes back to ReadyState, and the floating triggers are paused.
        super.onCancelClick(method);
        countDownView.cancel();
        changeState(new ReadyState(captureService));
        captureService.getTriggers().forEach(TriggerPauseConsumer.INSTANCE);
    }

    /**
     * The service handles the action rather than this method, so whichever state is the controller
     * when the intent arrives decides what cancelling does.
     */
    public static void cancelRecording(View view) {
        final Context context = view.getContext();
        context.startService(CaptureService.newIntent(context).setAction("ACTION_CANCEL_RECORDING"));
    }
}
