/*
 * Ends a successful trim: after TrimVisibilityAction restores the trim controls, it opens the
 * preview screen for the trimmed video's URI that this action carries.
 */
package app.gallery.di;

import android.net.Uri;

import com.tools.screenshot.media.editor.video.TrimVideoFragment;
import com.tools.screenshot.media.preview.PreviewMediaActivity;

public class TrimPreviewAction extends TrimVisibilityAction {

    public final Uri uri;

    public TrimPreviewAction(Uri uri) {
        this.uri = uri;
    }

    @Override
    public void onEvent(Object target) {
        super.onEvent(target);
        TrimVideoFragment trimFragment = (TrimVideoFragment) target;
        PreviewMediaActivity.openVideo(trimFragment.requireContext(), uri);
    }
}
