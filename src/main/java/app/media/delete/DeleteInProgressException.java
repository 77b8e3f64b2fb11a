/*
 * Signals a second delete started while one is still running.
 */
package app.media.delete;

public class DeleteInProgressException extends IllegalStateException {
    public DeleteInProgressException() {
        super("Delete media called when already deleting media!");
    }
}
