/*
 * UpdateStatus whose every query takes the UpdateStatuses defaults, not ready, failed or pending
 * and with no update, so UpdateStatusObserver only logs it.
 */
package app.update;

public class DefaultUpdateStatus implements UpdateStatus {

    @Override
    public boolean isReady() {
        return UpdateStatuses.defaultReady(this);
    }

    @Override
    public boolean hasFailed() {
        return UpdateStatuses.defaultFailed(this);
    }

    @Override
    public boolean isPending() {
        return UpdateStatuses.defaultPending(this);
    }

    @Override
    public AppUpdate getUpdate() {
        return UpdateStatuses.defaultUpdate(this);
    }
}
