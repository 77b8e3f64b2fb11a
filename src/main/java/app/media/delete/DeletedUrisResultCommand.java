package app.media.delete;

import android.net.Uri;

import com.tools.screenshot.R;
import com.tools.screenshot.media.delete.DeleteMediaFragment;

import java.util.Collection;

import app.util.AppHelpers;
import app.viewmodel.Listener;

/**
 * Carries the deleted uris back to the capturedMediaFragment destination, then navigates back from
 * the fragment.
 */
public class DeletedUrisResultCommand implements Listener {
    public final Collection<Uri> deletedUris;

    public DeletedUrisResultCommand(Collection<Uri> collection) {
        this.deletedUris = collection;
    }

    @Override
    public void onEvent(Object obj) {
        DeleteMediaFragment deleteMediaFragment = (DeleteMediaFragment) obj;
        Collection<Uri> collection = this.deletedUris;
        // Hands the deleted uris back to the captured media screen
        AppHelpers.getSavedStateHandle(deleteMediaFragment, R.id.capturedMediaFragment)
                .ifPresent(handle -> handle.set("key_deleted_uris", collection));
        // Runs even when no capturedMediaFragment handle is present, in which case the uris are
        // not handed back.
        AppHelpers.navigateBack(deleteMediaFragment);
    }
}
