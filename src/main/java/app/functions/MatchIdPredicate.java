/*
 * Guava predicate that captures a quality id and tests each VideoQualityProfile against it through
 * VideoQualityProfile.matchesId.
 */
package app.functions;

import com.google.common.base.Predicate;

public final class MatchIdPredicate implements Predicate {

    public final int qualityId;

    public MatchIdPredicate(int qualityId) {
        this.qualityId = qualityId;
    }

    @Override
    public boolean apply(Object o) {
        return VideoQualityProfile.matchesId(qualityId, (VideoQualityProfile) o);
    }
}
