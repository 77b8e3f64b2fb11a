/*
 * Loads stored media in the background, groups it into MediaItem models with MediaItemGrouper, and
 * returns them wrapped in an ItemsUpdate. refresh just reruns the load.
 */
package app.capture.ui;

import logging.Logger;
import app.media.Media;
import app.media2.MediaRepository;
import bolts.Task;
import app.viewmodel.ViewModelHolder;
import app.viewmodel.ResultListener;

import java.util.ArrayList;
import java.util.List;

public class CapturedMediaPresenter extends ViewModelHolder {

    public final MediaItemGrouper dataSource;

    public final MediaRepository repository;

    /**
     * buildRenderer replaces this list on each load. It starts empty, so anything read before the
     * first load sees no items.
     */
    public List<MediaItem> models = new ArrayList<>();


    public CapturedMediaPresenter(final MediaItemGrouper dataSource,
                                  final MediaRepository repository) {
        this.dataSource = dataSource;
        this.repository = repository;
    }

    public void loadModels() {
        // continueWith runs whether the background work succeeds or fails, so resultFor receives
        // every outcome.
        Task.callInBackground(new BuildRendererCallable(this)).continueWith(this::resultFor);
    }

    public ResultListener buildRenderer() {
        final List<Media> insertedMedia = (List) repository.mediaQuery.get();
        models = dataSource.groupItems(insertedMedia);
        Logger.log.debug("models=%s", models);
        return new ItemsUpdate(models);
    }

    public void refresh() {
        loadModels();
    }
}
