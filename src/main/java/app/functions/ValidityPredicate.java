package app.functions;

import d.g.c.a.g_2;

public final class ValidityPredicate implements g_2 {

    /**
     * Stateless, so one shared instance serves every call.
     */
    public static final ValidityPredicate INSTANCE = new ValidityPredicate();

    private ValidityPredicate() {
    }

    @Override
    public boolean apply(Object o) {
        return VideoQualityProfile.isValid((VideoQualityProfile) o);
    }
}
