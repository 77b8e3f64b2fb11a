package app.gallery.di;

import android.content.Context;

import app.media.MediaStoreGateway;
import app.media.copy.MediaTaskFactory;
import app.videoedit.VideoEditor;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new VideoTrimmer on every get(). Nothing is cached, so each call
 * resolves all four providers again.
 */
public final class ServiceProviderFactory implements Factory {
    public final Provider<VideoEditor> handler;
    public final Provider<Context> context;

    public final Provider<MediaTaskFactory> settings;
    public final Provider<MediaStoreGateway> storage;

    public ServiceProviderFactory(Provider<VideoEditor> handler,
            Provider<Context> context, Provider<MediaTaskFactory> settings,
                                   Provider<MediaStoreGateway> storage) {
        this.handler = handler;
        this.context = context;

        this.settings = settings;
        this.storage = storage;
    }

    @Override
    public Object get() {
        VideoEditor handler = this.handler.get();
        Context context_1 = this.context.get();

        MediaTaskFactory settings = this.settings.get();
        MediaStoreGateway storage_1 = this.storage.get();

        return new VideoTrimmer(handler, context_1, settings, storage_1);
    }
}
