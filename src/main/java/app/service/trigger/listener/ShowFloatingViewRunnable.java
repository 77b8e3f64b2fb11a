/*
 * Posted by showIfEnabled; it runs addView on the handler thread, after any earlier posted
 * removal.
 */
package app.service.trigger.listener;

public final class ShowFloatingViewRunnable implements Runnable {

    public final FloatingButtonTrigger trigger;

    public ShowFloatingViewRunnable(FloatingButtonTrigger trigger) {
        this.trigger = trigger;
    }

    @Override
    public final void run() {
        trigger.addView();
    }
}
