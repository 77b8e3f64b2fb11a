package app.viewmodel;

public interface ResultListener {

    /**
     * Default listener; onResult ignores every value it receives.
     */
    ResultListener DEFAULT = new ResultListener() {
    };

    // The default listener does nothing with the result.
    default void onResult(Object value) {
    }
}
