package app.media.intent;

import j$.util.Collection$_EL;
import j$.util.stream.Collectors;

import app.media.copy.BatchMediaTask;
import app.media.copy.MediaTaskFactory;

import java.util.List;

public class SliderItemList {

    public final List<SliderItem> models;
    public final boolean temporary;
    /**
     * Can be changed after construction through setSelectedIndex.
     */
    public int selectedIndex;

    public SliderItemList(List<SliderItem> models, int selectedIndex) {
        this(models, false, selectedIndex);
    }

    public SliderItemList(List<SliderItem> models, boolean temporary, int selectedIndex) {
        this.models = models;
        this.temporary = temporary;
        this.selectedIndex = selectedIndex;
    }

    /**
     * Non-temporary lists are left alone; only temporary ones get their files scheduled for
     * deletion.
     */
    public void scheduleTempCleanup(MediaTaskFactory loader) {
        if (temporary) {
            c.h_2.b(new DeleteTemporaryTask(this, loader));
        }
    }

    /**
     * Deletes every item's URI in one batch on the calling thread and returns that URI list.
     */
    public List deleteTemporary(MediaTaskFactory loader) {
        List uris = (List) Collection$_EL.stream(models)
                .map(UriExtractor.INSTANCE)
                .collect(Collectors.toList());
        l.a.a_2.a("Deleting temporary slider items=%s", uris);
        new BatchMediaTask(loader, uris).run();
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
