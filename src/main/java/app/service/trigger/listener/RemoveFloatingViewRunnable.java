/*
 * Posted by removeFloatingView, onMenuVisibilityChanged and onDestroy; it runs removeView on the
 * handler thread.
 */
package app.service.trigger.listener;

public final class RemoveFloatingViewRunnable implements Runnable {

    public final FloatingButtonTrigger trigger;

    public RemoveFloatingViewRunnable(FloatingButtonTrigger trigger) {
        this.trigger = trigger;
    }

    @Override
    public final void run() {
        trigger.removeView();
    }
}
