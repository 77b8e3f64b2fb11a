/*
 * Event object posted on the default bus when the screen recorder reports an error.
 */
package app.events2;

public class ErrorEvent {

    public ErrorEvent(Throwable error) {
    }
}
