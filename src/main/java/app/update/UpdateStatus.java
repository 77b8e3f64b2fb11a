/*
 * Update state that UpdateStatusObserver queries to choose between completing, installing or doing
 * nothing.
 */
package app.update;

public interface UpdateStatus {

    boolean isReady();

    boolean hasFailed();

    boolean isPending();

    AppUpdate getUpdate();

}
