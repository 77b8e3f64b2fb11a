/*
 * Stateless Guava predicate delegating to VideoQualityProfile.isValid; inputs that are not
 * VideoQualityProfile objects throw ClassCastException.
 */
package app.functions;

import com.google.common.base.Predicate;

public final class ValidityPredicate implements Predicate {

    public static final ValidityPredicate INSTANCE = new ValidityPredicate();

    private ValidityPredicate() {
    }

    @Override
    public boolean apply(Object o) {
        return VideoQualityProfile.isValid((VideoQualityProfile) o);
    }
}
