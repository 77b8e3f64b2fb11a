package com.tools.screenshot.service;

import static org.junit.Assert.assertEquals;

import android.service.quicksettings.Tile;

import com.tools.screenshot.R;
import com.tools.screenshot.screenrecorder.tile.ScreenRecorderTileService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import screenrecorder.state.PausedState;
import screenrecorder.state.RecordingState;

/**
 * J16/J21: the recorder tile starts a recording, shows it with its elapsed time, resumes a paused
 * one and stops it; the recording is saved and previewed and the tile goes back to "Record".
 */
@RunWith(RobolectricTestRunner.class)
public class RecorderTileJobTest {

    private ScreenRecorderTileService tile;

    @After
    public void stopListening() {
        // The tile listens on the process-wide event bus.
        if (tile != null) {
            tile.onStopListening();
        }
    }

    @Test(timeout = 60_000)
    public void tileStartsFollowsAndStops() throws Exception {
        CaptureHarness h = new CaptureHarness();
        h.pump();
        tile = Robolectric.setupService(ScreenRecorderTileService.class);
        tile.onStartListening();
        assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());

        tile.onClick();
        h.pump();
        h.grantConsent();
        h.awaitState(RecordingState.class);
        PauseResumeJobTest.awaitElapsed(h, 2);
        h.pump();
        assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());
        assertEquals("00:02", tile.getQsTile().getLabel().toString());

        h.clickNotification(R.id.pause_resume_icon);
        h.awaitState(PausedState.class);
        tile.onClick();
        h.pump();
        h.awaitState(RecordingState.class);
        assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());

        tile.onClick();
        h.pump();
        RecordingJobTest.assertRecordedAndPreviewed(h);
        h.pump();
        assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());
        assertEquals(h.app.getString(R.string.record), tile.getQsTile().getLabel().toString());
    }
}
