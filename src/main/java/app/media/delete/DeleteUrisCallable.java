/*
 * When called, runs the controller's deleteUris for a fixed uri array. It returns the deleted
 * uris, or an empty list if another delete was running.
 */
package app.media.delete;

import java.util.concurrent.Callable;

public final class DeleteUrisCallable implements Callable {
    public final DeleteMediaController controller;
    public final String[] uris;

    public DeleteUrisCallable(DeleteMediaController deleteMediaController, String[] strArr) {
        this.controller = deleteMediaController;
        this.uris = strArr;
    }

    @Override
    public final Object call() {
        return this.controller.deleteUris(this.uris);
    }
}
