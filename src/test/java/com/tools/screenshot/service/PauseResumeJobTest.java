/*
 * Checks pausing and resuming a recording from the notification's button and from the floating
 * button. It checks that the elapsed seconds stay fixed while paused and that the stopped
 * recording is saved and previewed. The elapsed time is counted on the recorder's own thread, so
 * the helpers pump the main looper and also sleep in real time until a value is reached. The icon
 * shown in the notification is read by inflating the last foreground notification's content view.
 */
package com.tools.screenshot.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tools.screenshot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import screenrecorder.state.PausedState;
import screenrecorder.state.RecordingState;

/**
 * J17: pause and resume a recording from the notification and the floating button; the elapsed
 * time holds while paused and the stopped recording is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class PauseResumeJobTest {

    @Test(timeout = 60_000)
    public void notificationPausesAndResumes() throws Exception {
        CaptureHarness h = RecordingJobTest.startRecording();
        // Waits for two counted seconds before pausing, so a paused value that holds still can be
        // told apart from a clock that never ran.
        awaitElapsed(h, 2);

        h.clickNotification(R.id.pause_resume_icon);
        h.awaitState(PausedState.class);
        // While paused, the notification shows the play icon.
        assertEquals(R.drawable.ic_play_arrow_black_24dp, shownIcon(h, R.id.pause_resume_icon));
        long paused = h.service.getRecorderComponent().getElapsedSeconds();
        // Thirty pumps with 20 ms sleeps give the recorder about 0.6 s of real time in which it
        // must not count.
        for (int i = 0; i < 30; i++) {
            h.pump();
            Thread.sleep(20);
        }
        assertEquals(paused, h.service.getRecorderComponent().getElapsedSeconds());

        h.clickNotification(R.id.pause_resume_icon);
        h.awaitState(RecordingState.class);
        assertEquals(R.drawable.ic_pause_black_24dp, shownIcon(h, R.id.pause_resume_icon));
        // After resuming, the count has to pass the paused value by at least one second.
        awaitElapsed(h, paused + 1);

        h.clickNotification(R.id.record_icon);
        RecordingJobTest.assertRecordedAndPreviewed(h);
    }

    @Test(timeout = 60_000)
    public void floatingButtonPausesAndResumes() throws Exception {
        // Overlays must be allowed, or the floating button would not exist.
        ShadowSettings.setCanDrawOverlays(true);
        CaptureHarness h = RecordingJobTest.startRecording();

        pauseResumeButton(h).performClick();
        h.awaitState(PausedState.class);
        pauseResumeButton(h).performClick();
        h.awaitState(RecordingState.class);

        // The floating button's record icon stops the recording.
        ScreenshotJobTest.floatingButton(h).floatingView.view.findViewById(R.id.record_icon).performClick();
        RecordingJobTest.assertRecordedAndPreviewed(h);
    }

    private static View pauseResumeButton(CaptureHarness h) {
        return ScreenshotJobTest.floatingButton(h).floatingView.view.findViewById(R.id.pause_resume_icon);
    }

    /** Runs the app until the recorder (on its own thread) has counted at least this many seconds. */
    static void awaitElapsed(CaptureHarness h, long seconds) throws InterruptedException {
        // Tries up to 300 times, 20 ms apart (about 6 s plus pump time), and stops early once the
        // count reaches the target.
        for (int i = 0; i < 300 && h.service.getRecorderComponent().getElapsedSeconds() < seconds; i++) {
            h.pump();
            Thread.sleep(20);
        }
        // min(seconds, elapsed) equals seconds only when elapsed >= seconds. For a target of 2, an
        // elapsed value of 3 passes and an elapsed value of 1 fails.
        assertEquals(seconds, Math.min(seconds, h.service.getRecorderComponent().getElapsedSeconds()));
    }

    /** The image resource the notification's panel shows in this view. */
    static int shownIcon(CaptureHarness h, int id) {
        Notification notification = shadowOf(h.service).getLastForegroundNotification();
        // Inflates the notification's RemoteViews into a fresh FrameLayout and finds the view with
        // this id.
        ImageView view = notification.contentView.apply(h.app, new FrameLayout(h.app)).findViewById(id);
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
