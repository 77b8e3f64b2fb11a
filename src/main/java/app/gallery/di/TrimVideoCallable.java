package app.gallery.di;

import android.net.Uri;

import java.util.concurrent.Callable;

/**
 * Captures the trim arguments at creation, so a later call() uses those values even if the range
 * bar moves afterwards.
 */
public final /* synthetic */ class TrimVideoCallable implements Callable {
    public final /* synthetic */ long end;
    public final /* synthetic */ boolean flag;
    public final /* synthetic */ TrimVideoRepository repository;
    public final /* synthetic */ long start;
    public final /* synthetic */ Uri uri;

    public /* synthetic */ TrimVideoCallable(TrimVideoRepository trimVideoRepository, Uri uri, long start, long end, boolean flag) {
        this.repository = trimVideoRepository;
        this.uri = uri;
        this.start = start;
        this.end = end;
        this.flag = flag;
    }

    @Override
    public final Object call() {
        return this.repository.trimVideo(this.uri, this.start, this.end, this.flag);
    }
}
