package app.viewmodel;

/**
 * Static helper called by ResultListener.DEFAULT; it holds no fields or state.
 */
public final class ResultUtils {

    // The default listener does nothing with the result.
    public static void dispatchResult(ResultListener self, Object value) {
    }
}
