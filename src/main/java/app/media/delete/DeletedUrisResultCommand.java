package app.media.delete;

import android.net.Uri;

import com.tools.screenshot.R;
import com.tools.screenshot.media.delete.DeleteMediaFragment;

import java.util.Collection;

import app.viewmodel.Listener;

/**
 * Carries the deleted uris back to the capturedMediaFragment destination, then runs o1 on the
 * fragment.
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
        a.a.a.a.n.k0(deleteMediaFragment, R.id.capturedMediaFragment)
                .ifPresent(handle -> a.a.a.a.n.U0("key_deleted_uris", collection, (b.q.u) handle));
        // Runs even when no capturedMediaFragment handle is present, in which case the uris are
        // not handed back.
        a.a.a.a.n.o1(deleteMediaFragment);
    }
}
