/*
 * Dagger factory that builds a new ImagePickIntent on each get, resolving the context and
 * MediaTaskFactory providers at that moment rather than at construction.
 */
package app.intent;

import android.content.Context;

import app.media.copy.MediaTaskFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImagePickIntentFactory implements Factory {

    public final Provider<Context> contextProvider;
    public final Provider<MediaTaskFactory> imageSaverProvider;

    public ImagePickIntentFactory(Provider<Context> contextProvider, Provider<MediaTaskFactory> imageSaverProvider) {
        this.contextProvider = contextProvider;
        this.imageSaverProvider = imageSaverProvider;
    }

    @Override
    public Object get() {
        return new ImagePickIntent(contextProvider.get(), imageSaverProvider.get());
    }
}
