package app.viewmodel;

public interface ResultListener {

    /**
     * Default listener; onResult ignores every value it receives.
     */
    ResultListener DEFAULT = new ResultListener() {
        @Override
        public void onResult(Object value) {
            ResultUtils.dispatchResult(this, value);
        }
    };

    void onResult(Object value);
}
