package app.result;

public interface ResultListener<R> {

    void onStart();

    /**
     * ResultNotifier also calls this with null when compute throws.
     */
    void onResult(R result);

    void onError(int error);
}
