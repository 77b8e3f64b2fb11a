package app.media.delete;

import app.media.copy.MediaTaskFactory;

import e.b.c_2;

import g.a.a_2;

/**
 * Builds a new DeleteMediaHelper on each get, so each helper tracks its own running task.
 */
public final class DeleteMediaHelperProvider implements c_2 {
    public final a_2<MediaTaskFactory> mediaSourceProvider;

    public DeleteMediaHelperProvider(a_2<MediaTaskFactory> provider) {
        this.mediaSourceProvider = provider;
    }

    @Override
    public Object get() {
        return new DeleteMediaHelper((MediaTaskFactory) this.mediaSourceProvider.get());
    }
}
