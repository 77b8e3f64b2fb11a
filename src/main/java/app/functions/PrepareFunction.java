package app.functions;

import d.g.c.a.b_2;

public final class PrepareFunction implements b_2 {

    public static final PrepareFunction INSTANCE = new PrepareFunction();

    private PrepareFunction() {
    }

    /**
     * Hands back the same object it was given, after passing it to prepare.
     */
    @Override
    public Object apply(Object o) {
        VideoQualityProfile profile = (VideoQualityProfile) o;
        VideoQualityProfile.prepare(profile);
        return profile;
    }
}
