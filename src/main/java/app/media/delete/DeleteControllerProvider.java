/*
 * Dagger factory that builds a new DeleteMediaController on each get call. Each controller takes
 * whatever DeleteMediaHelper the injected provider returns at that moment.
 */
package app.media.delete;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteControllerProvider implements Factory {
    public final Provider<DeleteMediaHelper> deleteHelperProvider;

    public DeleteControllerProvider(Provider<DeleteMediaHelper> provider) {
        this.deleteHelperProvider = provider;
    }

    @Override
    public Object get() {
        return new DeleteMediaController(this.deleteHelperProvider.get());
    }
}
