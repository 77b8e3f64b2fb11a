/*
 * Publishes the shortcut on both start and stop. CaptureRecorderCallbacks withdraws it when a
 * recording starts and publishes it again when the recorder returns to ready.
 */
package app.capture.lifecycle;

import com.tools.screenshot.service.CaptureService;

import app.shortcuts.Shortcut;

public class RecorderLifecycle implements CaptureLifecycle<Shortcut> {
    public final Shortcut shortcut;

    public RecorderLifecycle(Shortcut shortcut) {
        this.shortcut = shortcut;
    }

    @Override
    public void start(CaptureService service) {
        shortcut.publish();
    }

    @Override
    public Shortcut getComponent() {
        return shortcut;
    }

    @Override
    public void stop(CaptureService service) {
        shortcut.publish();
    }
}
