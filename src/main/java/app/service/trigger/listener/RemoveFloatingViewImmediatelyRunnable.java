/*
 * Posted before each show by onStarted, onCaptureStarted and addFloatingView; it runs
 * removeViewImmediately on the handler thread.
 */
package app.service.trigger.listener;

public final class RemoveFloatingViewImmediatelyRunnable implements Runnable {

    public final FloatingButtonTrigger trigger;

    public RemoveFloatingViewImmediatelyRunnable(FloatingButtonTrigger trigger) {
        this.trigger = trigger;
    }

    @Override
    public final void run() {
        trigger.removeViewImmediately();
    }
}
