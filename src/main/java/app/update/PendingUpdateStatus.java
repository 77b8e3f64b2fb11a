/*
 * UpdateStatus that is pending and carries the AppUpdate to install; UpdateStatusObserver starts
 * the Play update flow with it.
 */
package app.update;

public class PendingUpdateStatus implements UpdateStatus {

    /**
     * Must be non-null, since the observer reads its info and updateType.
     */
    public final AppUpdate update;

    public PendingUpdateStatus(AppUpdate update) {
        this.update = update;
    }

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
        return true;
    }

    @Override
    public AppUpdate getUpdate() {
        return update;
    }
}
