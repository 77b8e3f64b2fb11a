/*
 * Quick Settings tile that takes a screenshot. A tap launches the screenshot receiver activity,
 * tagged with the source "tile", and collapses the panel. The tile is reset to inactive each time
 * it starts listening.
 */
package com.tools.screenshot.screenshooter;

import android.service.quicksettings.Tile;

import com.tools.screenshot.service.ui.ScreenshotActionReceiverActivity;

import app.init.BaseTileService;

public class ScreenshotTileService extends BaseTileService {

    @Override
    public String getTileKey() {
        return "screenshot";
    }

    @Override
    public void onClick() {
        super.onClick();
        startActivityAndCollapse(ScreenshotActionReceiverActivity.createIntent(this, "tile"));
    }

    @Override
    public void onStartListening() {
        super.onStartListening();
        getQsTile().setState(Tile.STATE_INACTIVE);
        getQsTile().updateTile();
    }
}
