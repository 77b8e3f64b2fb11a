package app.result;

/**
 * Each callback does nothing by default; {@link ResultNotifications} holds the same no-op bodies
 * for implementers that call them explicitly.
 */
public interface ResultListener<R> {

    default void onStart() {
    }

    /**
     * ResultNotifier also calls this with null when compute throws.
     */
    default void onResult(R result) {
    }

    default void onProgressPercent(int percent) {
    }
}
