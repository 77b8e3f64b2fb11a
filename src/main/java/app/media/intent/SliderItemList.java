/*
 * Holds the slider's items, the selected index, and whether the items are temporary media to
 * delete afterwards. scheduleTempCleanup starts a DeleteTemporaryTask in the background only for
 * temporary lists. That task calls deleteTemporary, which collects each item's URI and deletes
 * them all through one BatchMediaTask.
 */
package app.media.intent;

import java.util.stream.Collectors;

import app.media.copy.BatchMediaTask;
import app.media.copy.MediaTaskFactory;

import java.util.List;

public class SliderItemList {

    public final List<SliderItem> models;
    public final boolean temporary;
    /**
     * Mutable and set through MediaSliderPresenter.setSelectedIndex; it is not checked against the
     * size of models.
     */
    public int selectedIndex;

    /**
     * Lists built with this constructor are never temporary, so scheduleTempCleanup does nothing
     * for them.
     */
    public SliderItemList(List<SliderItem> models, int selectedIndex) {
        this(models, false, selectedIndex);
    }

    public SliderItemList(List<SliderItem> models, boolean temporary, int selectedIndex) {
        this.models = models;
        this.temporary = temporary;
        this.selectedIndex = selectedIndex;
    }

    public void scheduleTempCleanup(MediaTaskFactory taskFactory) {
        if (temporary) {
            bolts.Task.callInBackground(new DeleteTemporaryTask(this, taskFactory));
        }
    }

    public List deleteTemporary(MediaTaskFactory taskFactory) {
        // One URI per item, in list order; an empty list gives an empty batch.
        List uris = (List) models.stream()
                .map(UriExtractor.INSTANCE)
                .collect(Collectors.toList());
        timber.log.Timber.d("Deleting temporary slider items=%s", uris);
        new BatchMediaTask(taskFactory, uris).get();
        // Returns the URIs so the background task's result shows what was deleted.
        return uris;
    }

    @Override
    public String toString() {
        return new StringBuilder("MediaSliderItems{models=")
                .append(models)
                .append(", temporary=")
                .append(temporary)
                .append(", selectedItem=")
                .append(selectedIndex)
                .append('}')
                .toString();
    }
}
