/*
 * Dagger factory that builds a new MediaSliderPresenter on every get. It takes one instance from
 * each provider in constructor order: items holder, task factory, then repository. Whether those
 * instances are shared depends on how the providers are scoped, not on this class.
 */
package app.media.intent;

import app.media.copy.MediaTaskFactory;
import app.media2.MediaRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PresenterFactory implements Factory {

    public final Provider<SliderItemsHolder> itemsHolderProvider;
    public final Provider<MediaTaskFactory> taskFactoryProvider;
    public final Provider<MediaRepository> repositoryProvider;

    public PresenterFactory(
            Provider<SliderItemsHolder> itemsHolderProvider,
            Provider<MediaTaskFactory> taskFactoryProvider,
            Provider<MediaRepository> repositoryProvider) {
        this.itemsHolderProvider = itemsHolderProvider;
        this.taskFactoryProvider = taskFactoryProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return new MediaSliderPresenter(
                itemsHolderProvider.get(),
                taskFactoryProvider.get(),
                repositoryProvider.get());
    }
}
