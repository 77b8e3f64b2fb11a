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
     * Progress travels as a percentage, as in ResultListener.onProgressPercent.
     */
    public static void notifyProgressPercent(ResultListener listener, int percent) {
    }

}
