/*
 * Drives a Quick Settings tile that mirrors the screen recorder's state through EventBus events.
 * The service registers on the default bus only while the tile is listening and unregisters when
 * listening stops. A click forwards a tile-specific action to CaptureService. Start, pause, resume
 * and elapsed-time events give the tile its active look, while stop (UriEvent) and error events
 * return it to idle.
 */
package com.tools.screenshot.screenrecorder.tile;

import android.graphics.drawable.Icon;
import android.service.quicksettings.Tile;
import android.text.format.DateUtils;

import com.tools.screenshot.R;
import com.tools.screenshot.service.CaptureService;

import app.init.BaseTileService;
import app.events2.ResumeEvent;
import app.events2.ElapsedTimeEvent;
import app.events2.ErrorEvent;
import app.events2.StartEvent;
import app.events2.PauseEvent;
import app.events2.UriEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScreenRecorderTileService extends BaseTileService {

    @Override
    public String getTileKey() {
        return "screen_recorder";
    }

    @Override
    public void onStartListening() {
        super.onStartListening();
        // Registers this service with the default event bus. It throws EventBusException if the
        // class declares no @Subscribe methods.
        EventBus.getDefault().register(this);
        // No events arrive while unregistered, so each listening period begins idle and only
        // changes when the next recorder event arrives.
        showIdleState();
    }

    public final void showIdleState() {
        getQsTile().setState(Tile.STATE_INACTIVE);
        // Only the idle state sets the label; showRecordingState leaves it alone, so the recording
        // tile keeps "record" until an elapsed-time event replaces it.
        getQsTile().setIcon(Icon.createWithResource(this, R.drawable.ic_fiber_manual_record_black_24dp));
        getQsTile().setLabel(getString(R.string.record));
        getQsTile().updateTile();
    }

    public final void showRecordingState() {
        getQsTile().setState(Tile.STATE_ACTIVE);
        getQsTile().setIcon(Icon.createWithResource(this, R.drawable.ic_stop_black_24dp));
        getQsTile().updateTile();
    }

    @Override
    public void onStopListening() {
        // Unregisters this service from the default event bus. An unmatched stop is logged, not
        // thrown.
        EventBus.getDefault().unregister(this);
        // Unregistering before super.onStopListening stops the handlers from touching the tile
        // once it is no longer bound.
        super.onStopListening();
    }

    @Override
    public void onClick() {
        super.onClick();
        // CaptureService decides what the click means; the tile only tags the intent with its
        // action.
        startService(CaptureService.newIntent(this)
                .setAction("ACTION_SCREEN_REC_TILE_CLICK"));
    }

    /**
     * MAIN thread mode delivers every handler on the main thread, where the tile is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recStartEvent(StartEvent event) {
        showRecordingState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recDurationUpdateEvent(ElapsedTimeEvent event) {
        // formatElapsedTime turns seconds into a clock string, for example 75 becomes "01:15". The
        // label is set first so the updateTile inside showRecordingState publishes it.
        getQsTile().setLabel(DateUtils.formatElapsedTime(event.elapsedSeconds));
        showRecordingState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recStopEvent(UriEvent event) {
        showIdleState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recFailEvent(ErrorEvent event) {
        showIdleState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recPauseEvent(PauseEvent event) {
        // A pause keeps the active look, and the label keeps the last elapsed time shown.
        showRecordingState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recResumeEvent(ResumeEvent event) {
        showRecordingState();
    }
}
