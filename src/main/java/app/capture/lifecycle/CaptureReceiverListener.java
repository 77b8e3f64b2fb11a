/*
 * Broadcast callback that ignores the received intent's contents and passes every delivery on to
 * the service controller's onScreenOff handler.
 */
package app.capture.lifecycle;

import android.content.Intent;

import com.tools.screenshot.service.CaptureService;

import app.broadcast.IntentCallback;

public final class CaptureReceiverListener implements IntentCallback {
    public final CaptureService service;

    public CaptureReceiverListener(CaptureService service) {
        this.service = service;
    }

    @Override
    public void onIntent(Intent intent) {
        service.controller.onScreenOff();
    }
}
