package app.media.delete;

import e.b.c_2;

import g.a.a_2;

/**
 * Creates a fresh controller on each get, taking a helper from the injected provider every time.
 */
public final class DeleteControllerProvider implements c_2 {
    public final a_2<DeleteMediaHelper> deleteHelperProvider;

    public DeleteControllerProvider(a_2<DeleteMediaHelper> provider) {
        this.deleteHelperProvider = provider;
    }

    @Override
    public Object get() {
        return new DeleteMediaController((DeleteMediaHelper) this.deleteHelperProvider.get());
    }
}
