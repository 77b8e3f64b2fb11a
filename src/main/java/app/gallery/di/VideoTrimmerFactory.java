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
public final class VideoTrimmerFactory implements Factory {
    public final Provider<VideoEditor> videoEditor;
    public final Provider<Context> context;

    public final Provider<MediaTaskFactory> taskFactory;
    public final Provider<MediaStoreGateway> mediaStore;

    public VideoTrimmerFactory(Provider<VideoEditor> videoEditor,
            Provider<Context> context, Provider<MediaTaskFactory> taskFactory,
                                   Provider<MediaStoreGateway> mediaStore) {
        this.videoEditor = videoEditor;
        this.context = context;

        this.taskFactory = taskFactory;
        this.mediaStore = mediaStore;
    }

    @Override
    public Object get() {
        VideoEditor videoEditor = this.videoEditor.get();
        Context context = this.context.get();

        MediaTaskFactory taskFactory = this.taskFactory.get();
        MediaStoreGateway mediaStore = this.mediaStore.get();

        return new VideoTrimmer(videoEditor, context, taskFactory, mediaStore);
    }
}
