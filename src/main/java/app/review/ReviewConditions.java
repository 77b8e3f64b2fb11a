/*
 * Static helpers: a condition that never holds, and a short-circuiting AND of two conditions that
 * returns a boolean rather than a condition.
 */
package app.review;

public final class ReviewConditions {

    public static ReviewCondition alwaysFalseCondition() {
        return ReviewConditions::alwaysFalse;
    }

    public static boolean alwaysFalse() {
        return false;
    }

    public static boolean and(ReviewCondition one, ReviewCondition another) {
        return one.isMet() && another.isMet();
    }
}
