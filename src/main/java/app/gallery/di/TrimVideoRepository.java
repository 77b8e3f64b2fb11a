package app.gallery.di;

import android.net.Uri;

import app.videoedit.InvalidTrimRangeException;
import app.viewmodel.Listener;
import app.viewmodel.ViewModelHolder;

import java.util.Collection;
import java.util.HashSet;

public class TrimVideoRepository extends ViewModelHolder {

    /**
     * URIs being trimmed; each is removed when its trim attempt ends, whether it returned or
     * threw.
     */
    public final Collection<Uri> pendingUris = new HashSet<>();
    public final VideoTrimmer trimmer;

    public TrimVideoRepository(VideoTrimmer trimmer) {
        this.trimmer = trimmer;
    }

    public static Listener handleTrimResult(c.h_2 listenerRef) {
        // A task exception overrides any result with the unknown-error action and is logged.
        Listener action = (Listener) listenerRef.e();
        if (listenerRef.d() != null) {
            Exception exp = listenerRef.d();
            l.a.a_2.d.e(exp);
            action = TrimUnknownErrorAction.instance;
        }
        return action;
    }

    public Listener trimVideo(
            Uri videoUri, long minMillis, long maxMillis, boolean isTrimVideoFile) {
        try {
            Uri previewUri =
                    trimmer.createTrimmedVideo(videoUri, minMillis, maxMillis, isTrimVideoFile);
            return new TrimPreviewAction(previewUri);
        } catch (InvalidTrimRangeException exp) {
            return TrimMinDurationFailureAction.instance;
        } finally {
            pendingUris.remove(videoUri);
        }
    }
}
