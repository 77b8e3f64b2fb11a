/*
 * Callback contract for code that reacts when a countdown completes.
 */
package app.ui.countdown;

public interface CountdownListener {

    void onCountdownFinished();
}
