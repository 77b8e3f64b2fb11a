package app.callback.base;

/**
 * Host side of the trigger callbacks. Listener is what a trigger reports to.
 */
public interface CallbackHost {

    interface Listener {

        void onShake();
    }
}
