/*
 * Dependency injection factory that builds a new TrimVideoRepository on each get call, pulling the
 * VideoTrimmer from its provider at that moment.
 */
package app.gallery.di;

public final class TrimVideoRepositoryFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<VideoTrimmer> videoTrimmerProvider;

    public TrimVideoRepositoryFactory(
            javax.inject.Provider<VideoTrimmer> videoTrimmerProvider) {
        this.videoTrimmerProvider = videoTrimmerProvider;
    }

    @Override
    public Object get() {
        return new TrimVideoRepository(
                videoTrimmerProvider.get());
    }
}
