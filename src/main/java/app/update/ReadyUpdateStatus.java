/*
 * UpdateStatus that reports only readiness, so UpdateStatusObserver calls completeUpdate for it;
 * it carries no AppUpdate.
 */
package app.update;

public class ReadyUpdateStatus implements UpdateStatus {

    @Override
    public boolean isReady() {
        return true;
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
