/*
 * Packages one trim request, the source URI, start and end in milliseconds and the mute flag, so
 * it can run as a Callable; call delegates to TrimVideoRepository.trimVideo and returns the action
 * the fragment should run next.
 */
package app.gallery.di;

import android.net.Uri;

import app.viewmodel.Listener;

import java.util.concurrent.Callable;

public final class TrimVideoCallable implements Callable<Listener> {
    public final long end;
    public final boolean mute;
    public final TrimVideoRepository repository;
    public final long start;
    public final Uri uri;

    public TrimVideoCallable(TrimVideoRepository trimVideoRepository, Uri uri, long start, long end, boolean mute) {
        this.repository = trimVideoRepository;
        this.uri = uri;
        this.start = start;
        this.end = end;
        this.mute = mute;
    }

    @Override
    public final Listener call() {
        return this.repository.trimVideo(this.uri, this.start, this.end, this.mute);
    }
}
