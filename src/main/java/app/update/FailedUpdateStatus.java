/*
 * UpdateStatus that reports only failure; its other queries use the UpdateStatuses defaults, so
 * UpdateStatusObserver logs it and starts no install.
 */
package app.update;

public class FailedUpdateStatus implements UpdateStatus {

    @Override
    public boolean isReady() {
        return UpdateStatuses.defaultReady(this);
    }

    @Override
    public boolean hasFailed() {
        return true;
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
