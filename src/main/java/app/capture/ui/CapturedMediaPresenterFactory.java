/*
 * Dagger factory that builds a new CapturedMediaPresenter on each get call, using a
 * MediaItemGrouper and MediaRepository taken from their providers.
 */
package app.capture.ui;

import app.media2.MediaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CapturedMediaPresenterFactory implements Factory<CapturedMediaPresenter> {

    public final Provider<MediaItemGrouper> dataSourceProvider;

    public final Provider<MediaRepository> repositoryProvider;

    public CapturedMediaPresenterFactory(final Provider<MediaItemGrouper> dataSourceProvider,
                                         final Provider<MediaRepository> repositoryProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CapturedMediaPresenter get() {
        // The providers are queried here rather than in the constructor, so each presenter gets
        // whatever instances they supply at the time get runs.
        return new CapturedMediaPresenter(dataSourceProvider.get(), repositoryProvider.get());
    }
}
