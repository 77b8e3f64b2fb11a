/*
 * Unchecked and without message; getResult throws it when the code isn't RESULT_OK.
 */
package app.intent;

public class UnexpectedResultCodeException extends RuntimeException {

}
