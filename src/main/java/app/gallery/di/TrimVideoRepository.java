/*
 * Runs trims and turns their outcome into a Listener action for the trim fragment: trimVideo maps
 * success to a preview action and an invalid range to the minimum-duration action, while
 * handleTrimResult maps any task error to the unknown-error action. Other exceptions escape
 * trimVideo.
 */
package app.gallery.di;

import android.net.Uri;

import app.videoedit.InvalidTrimRangeException;
import androidx.lifecycle.MutableLiveData;

import app.viewmodel.Listener;
import app.viewmodel.ViewModelHolder;

import java.util.Collection;
import java.util.HashSet;

public class TrimVideoRepository extends ViewModelHolder {

    /**
     * trimVideo removes the source URI from this set on every exit, whether the trim succeeds or
     * throws.
     */
    public final Collection<Uri> pendingUris = new HashSet<>();
    public final VideoTrimmer trimmer;

    /**
     * The trim screen's state (TrimStates); it goes out on the listener channel the fragment
     * observes, so TRIMMING shows the progress.
     */
    public final MutableLiveData<Listener> state = listenerLiveData;

    public TrimVideoRepository(VideoTrimmer trimmer) {
        this.trimmer = trimmer;
    }

    public static Listener handleTrimResult(bolts.Task<Listener> task) {
        // The result is read before the error check; on error it is discarded, the error is
        // logged, and the generic error action is returned instead.
        Listener action = task.getResult();
        if (task.getError() != null) {
            Exception exp = task.getError();
            timber.log.Timber.e(exp);
            action = TrimUnknownErrorAction.instance;
        }
        return action;
    }

    /** Posts the trim's result action (see handleTrimResult) to the fragment. */
    public Object handleResult(bolts.Task<? extends Listener> task) {
        return listenerFor(task);
    }

    public Listener trimVideo(
            Uri videoUri, long minMillis, long maxMillis, boolean mute) {
        try {
            Uri previewUri =
                    trimmer.createTrimmedVideo(videoUri, minMillis, maxMillis, mute);
            return new TrimPreviewAction(previewUri);
        } catch (InvalidTrimRangeException exp) {
            return TrimMinDurationFailureAction.instance;
        } finally {
            pendingUris.remove(videoUri);
        }
    }
}
