package app.result;

/**
 * Default no-op handlers for the {@link ResultListener} callbacks.
 */
public final class ResultNotifications {

    public static void notifyStart(ResultListener listener) {
    }

    public static void notifyResult(ResultListener listener, Object result) {
    }

    /**
     * Errors travel as int codes, as in ResultListener.onError.
     */
    public static void notifyError(ResultListener listener, int error) {
    }

}
