/*
 * Static helper exposing a dispatch entry point that takes a CountdownListener.
 */
package app.ui.countdown;

public final class CountdownHelper {

    public static void dispatch(CountdownListener listener) {
    }
}
