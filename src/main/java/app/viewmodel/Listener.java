package app.viewmodel;

public interface Listener {

    /**
     * Default listener; onEvent ignores every event it receives.
     */
    static Listener DEFAULT = new Listener() {
        @Override
        public void onEvent(Object source) {
            ListenerUtils.notifyListener(this, source);
        }
    };

    void onEvent(Object source);
}
