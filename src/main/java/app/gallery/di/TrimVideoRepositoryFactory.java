package app.gallery.di;

/**
 * Each get() builds a new TrimVideoRepository around the trimmer the provider returns.
 */
public final class TrimVideoRepositoryFactory implements e.b.c_2 {
    public final g.a.a_2<VideoTrimmer> videoTrimmerProvider;

    public TrimVideoRepositoryFactory(
            g.a.a_2<VideoTrimmer> videoTrimmerProvider) {
        this.videoTrimmerProvider = videoTrimmerProvider;
    }

    @Override
    public Object get() {
        return new TrimVideoRepository(
                videoTrimmerProvider.get());
    }
}
