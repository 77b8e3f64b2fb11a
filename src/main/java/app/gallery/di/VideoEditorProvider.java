/*
 * Injection factory that builds a new MediaMuxerVideoEditor from the provided Context on every get
 * call.
 */
package app.gallery.di;

import android.content.Context;

import app.videoedit.muxer.MediaMuxerVideoEditor;

public final class VideoEditorProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<Context> contextProvider;

    public VideoEditorProvider(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        Context context = contextProvider.get();
        MediaMuxerVideoEditor videoEditor = new MediaMuxerVideoEditor(context);
        // The null check follows the injection contract for non-nullable provides methods; a
        // constructor result is never null, so it cannot fail here.
        dagger.internal.Preconditions.checkNotNull(videoEditor, "Cannot return null from a non-@Nullable @Provides method");
        return videoEditor;
    }
}
