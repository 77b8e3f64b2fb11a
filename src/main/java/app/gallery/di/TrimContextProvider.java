package app.gallery.di;

import android.content.Context;

import app.support.SupportUtils;
import app.videoedit.muxer.MediaMuxerVideoEditor;

/**
 * Each get() returns a new MediaMuxerVideoEditor built from the provided Context.
 */
public final class TrimContextProvider implements e.b.c_2 {
    public final g.a.a_2<Context> contextProvider;

    public TrimContextProvider(g.a.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        Context context = contextProvider.get();
        MediaMuxerVideoEditor videoEditor = new MediaMuxerVideoEditor(context);
        // The non-null check keeps the non-@Nullable provides contract.
        SupportUtils.checkNotNull(videoEditor, "Cannot return null from a non-@Nullable @Provides method");
        return videoEditor;
    }
}
