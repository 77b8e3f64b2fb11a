/*
 * Assembles a VideoTrimmer from the video editor, context, media task factory and media store
 * gateway that the graph supplies. AppComponent places it inside TrimVideoRepositoryFactory to
 * back the TrimVideoRepository view model.
 */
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
    public final Provider<VideoEditor> videoEditorProvider;
    public final Provider<Context> contextProvider;

    public final Provider<MediaTaskFactory> taskFactoryProvider;
    public final Provider<MediaStoreGateway> mediaStoreProvider;

    public VideoTrimmerFactory(Provider<VideoEditor> videoEditorProvider,
            Provider<Context> contextProvider, Provider<MediaTaskFactory> taskFactoryProvider,
                                   Provider<MediaStoreGateway> mediaStoreProvider) {
        this.videoEditorProvider = videoEditorProvider;
        this.contextProvider = contextProvider;

        this.taskFactoryProvider = taskFactoryProvider;
        this.mediaStoreProvider = mediaStoreProvider;
    }

    @Override
    public Object get() {
        // Whether these objects are shared depends on each provider. In AppComponent the editor
        // provider makes a new MediaMuxerVideoEditor on each get, while the gateway provider is
        // DoubleCheck-cached and returns the same gateway every time.
        VideoEditor videoEditor = this.videoEditorProvider.get();
        Context context = this.contextProvider.get();

        MediaTaskFactory taskFactory = this.taskFactoryProvider.get();
        MediaStoreGateway mediaStore = this.mediaStoreProvider.get();

        return new VideoTrimmer(videoEditor, context, taskFactory, mediaStore);
    }
}
