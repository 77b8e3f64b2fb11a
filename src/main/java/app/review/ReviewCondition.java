/*
 * Single yes-or-no check deciding whether a review may be requested.
 */
package app.review;

public interface ReviewCondition {

    boolean isMet();
}
