/*
 * Fallback answers for UpdateStatus queries: false for every flag and null for the update; the
 * status argument is ignored.
 */
package app.update;

public final class UpdateStatuses {

    public static AppUpdate defaultUpdate(UpdateStatus status) {
        return null;
    }

    public static boolean defaultReady(UpdateStatus status) {
        return false;
    }

    public static boolean defaultFailed(UpdateStatus status) {
        return false;
    }

    public static boolean defaultPending(UpdateStatus status) {
        return false;
    }


}
