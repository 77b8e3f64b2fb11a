/*
 * Dagger factory that builds a new DeleteMediaHelper on each get call. It passes the
 * MediaTaskFactory that the injected provider returns at that moment.
 */
package app.media.delete;

import app.media.copy.MediaTaskFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteMediaHelperProvider implements Factory {
    public final Provider<MediaTaskFactory> taskFactoryProvider;

    public DeleteMediaHelperProvider(Provider<MediaTaskFactory> provider) {
        this.taskFactoryProvider = provider;
    }

    @Override
    public Object get() {
        return new DeleteMediaHelper(this.taskFactoryProvider.get());
    }
}
