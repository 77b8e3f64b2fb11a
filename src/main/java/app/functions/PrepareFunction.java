/*
 * Guava function that runs VideoQualityProfile.prepare on each profile and returns the same
 * profile, so it can be chained in transforms.
 */
package app.functions;

import com.google.common.base.Function;

public final class PrepareFunction implements Function {

    public static final PrepareFunction INSTANCE = new PrepareFunction();

    private PrepareFunction() {
    }

    @Override
    public Object apply(Object o) {
        VideoQualityProfile profile = (VideoQualityProfile) o;
        VideoQualityProfile.prepare(profile);
        return profile;
    }
}
