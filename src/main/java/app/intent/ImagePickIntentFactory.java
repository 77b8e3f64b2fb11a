package app.intent;

import android.content.Context;

import app.media.copy.MediaTaskFactory;

import di.internal.FactoryProvider;

import inject.ProviderLazy;

public final class ImagePickIntentFactory implements FactoryProvider {

    public final ProviderLazy<Context> contextProvider;
    public final ProviderLazy<MediaTaskFactory> imageSaverProvider;

    public ImagePickIntentFactory(ProviderLazy<Context> contextProvider, ProviderLazy<MediaTaskFactory> imageSaverProvider) {
        this.contextProvider = contextProvider;
        this.imageSaverProvider = imageSaverProvider;
    }

    @Override
    public Object get() {
        // Both dependencies are resolved on each get(), so every call builds an intent with the
        // currently provided context and saver.
        return new ImagePickIntent(contextProvider.get(), imageSaverProvider.get());
    }
}
