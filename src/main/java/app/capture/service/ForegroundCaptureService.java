/*
 * Keeps the capture service in the foreground while the floating trigger is active. Every
 * overridden callback except removeFloatingView rebuilds the controller's notification and posts
 * it again through startForeground, so the icons follow the latest state. Only removeFloatingView
 * leaves the foreground.
 */
package app.capture.service;

import android.app.Notification;
import android.net.Uri;

import app.service.trigger.AbstractFloatingTrigger;
import timber.log.Timber;

public class ForegroundCaptureService extends AbstractFloatingTrigger {

    @Override
    public void onStarted() {
        startCaptureForeground();
    }

    @Override
    public void onPaused() {
        startCaptureForeground();
    }

    @Override
    public void onError(Throwable e) {
        startCaptureForeground();
    }

    @Override
    public void onResumed() {
        startCaptureForeground();
    }

    @Override
    public void onFinished(Uri uri) {
        startCaptureForeground();
    }

    @Override
    public void onPause() {
        startCaptureForeground();
    }

    @Override
    public void onDestroy() {
        startCaptureForeground();
    }

    @Override
    public void refreshFloatingView() {
        startCaptureForeground();
    }

    @Override
    public void addFloatingView() {
        startCaptureForeground();
    }

    @Override
    public void removeFloatingView() {
        // Passing true also removes the notification, not just the foreground state.
        captureService.stopForeground(true);
        Timber.d("captureService.stopForeground");
    }

    public final void startCaptureForeground() {
        final Notification notification = captureService.controller.createNotificationProvider()
                .build();
        // Using the same id on every call replaces the posted notification instead of adding
        // another one.
        captureService.startForeground(100, notification);
        Timber.d("captureService.startForeground");
    }

}
