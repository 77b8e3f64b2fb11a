/*
 * Quick Settings tile base that logs when listening starts and stops, and sends a tile_add or
 * tile_remove event named after the subclass's tile key.
 */
package app.init;

import app.util.AppHelpers;

import android.service.quicksettings.TileService;

import app.events.EventBuilder;

import logging.Logger;

public abstract class BaseTileService extends TileService {

    /**
     * Sent as the item name of the add and remove events.
     */
    public abstract String getTileKey();

    @Override
    public void onStartListening() {
        super.onStartListening();
        Logger.log.debug("onStartListening clazz=%s", getClass().getSimpleName());
    }

    @Override
    public void onStopListening() {
        Logger.log.debug("onStopListening clazz=%s", getClass().getSimpleName());
        super.onStopListening();
    }

    @Override
    public void onTileAdded() {
        super.onTileAdded();
        EventBuilder event = AppHelpers.newEvent(this);
        event.eventName = "tile_add";
        event.setItemName(getTileKey());
        event.send();
    }

    @Override
    public void onTileRemoved() {
        // The event goes out before super.onTileRemoved runs, while onTileAdded sends its event
        // after super.
        EventBuilder event = AppHelpers.newEvent(this);
        event.eventName = "tile_remove";
        event.setItemName(getTileKey());
        event.send();
        super.onTileRemoved();
    }
}
