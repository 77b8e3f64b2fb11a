/*
 * Unchecked; getResult throws it for RESULT_OK with no intent.
 */
package app.intent;

public class NullResultException extends RuntimeException {

    public NullResultException(String msg) {
        super(msg);
    }
}
