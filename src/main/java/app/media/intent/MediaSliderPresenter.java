/*
 * View-model holder for the media slider. It loads items from the launching intent, turns the
 * outcome into an action for the fragment, and reports deletions into one MediaSliderResult.
 * resolveResult fills the SliderItemsHolder, so onCleared has a list to clean up only after a load
 * returned one. A delete runs a DeleteMediaTask and, once confirmed, posts a SetResultAction
 * through listenerLiveData for the fragment to apply. Printing loads the bitmap and hands it to
 * PrintListener.
 */
package app.media.intent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.util.AppHelpers;
import app.media.MediaStoreGateway;
import app.media.copy.RemoveMediaTask;
import app.media.copy.MediaTaskFactory;
import app.media.delete.DeleteMediaTask;
import app.media2.MediaRepository;
import app.result.ResultNotifications;
import app.viewmodel.ResultListener;
import app.viewmodel.ViewModelHolder;
import com.tools.screenshot.media.slider.MediaSliderFragment;
import com.tools.screenshot.media.slider.MediaSliderResult;

public class MediaSliderPresenter extends ViewModelHolder {

    public final SliderItemsHolder itemsHolder;
    public final MediaTaskFactory taskFactory;
    public final MediaRepository mediaRepository;
    /**
     * A single instance for the presenter's life. Each confirmed delete reports its URI to it
     * before it is sent back as the activity result.
     */
    public final MediaSliderResult result;

    public MediaSliderPresenter(
            SliderItemsHolder itemsHolder,
            MediaTaskFactory taskFactory,
            MediaRepository mediaRepository) {
        this.result = new MediaSliderResult();
        this.itemsHolder = itemsHolder;
        this.taskFactory = taskFactory;
        this.mediaRepository = mediaRepository;
    }

    public static ResultListener toAction(SliderItemList items) {
        // autoSelect is true only when there is at least one item. An empty list still gets an
        // adapter but no page-selected callback. For example, three items with selectedIndex 1
        // show page 1 and select it.
        return new ShowItemsAction(items, !items.models.isEmpty());
    }

    public static void setSelectedIndex(int selectedIndex, SliderItemList items) {
        // Sets the index with no bounds check; ShowItemsAction later uses it as the pager's
        // current item.
        items.selectedIndex = selectedIndex;
    }

    @Override
    public void onCleared() {
        // Does nothing when no list was loaded. Otherwise the list's own temporary flag decides
        // whether background deletion starts.
        itemsHolder.current()
                .ifPresent(new TemporaryCleaner(this));
    }

    public void confirmDelete(Context context, int position, Uri uri) {
        app.result.ResultListener listener = new app.result.ResultListener() {

            @Override
            public void onStart() {
                ResultNotifications.notifyStart(this);
            }

            @Override
            public void onResult(Object object) {
                Boolean confirm = (Boolean) object;
                // Only a true confirmation records the deletion and posts the action; false leaves
                // the slider as it is.
                if (confirm) {
                    result.onMediaDeleted(uri);
                    SetResultAction action = new SetResultAction(position, result);
                    // postValue can be called from any thread and delivers the value on the main
                    // thread, where the fragment applies the action.
                    listenerLiveData.postValue(action);
                }
            }

            @Override
            public void onProgressPercent(int percent) {
                ResultNotifications.notifyProgressPercent(this, percent);
            }

        };
        MediaStoreGateway gateway = mediaRepository.taskFactory.mediaStore;
        RemoveMediaTask request = new RemoveMediaTask(gateway, uri);
        DeleteMediaTask delegate = new DeleteMediaTask(request);
        // The observer is added before run so it receives the start, progress and result
        // callbacks.
        delegate.addObserver(listener);
        delegate.run(context);
    }

    public ResultListener resolveResult(Intent intent) {
        // A loaded list maps to a ShowItemsAction. An empty Optional, which means the handler
        // chain returned null, yields LoadFailureAction.
        return (ResultListener) itemsHolder.loadFromIntent(intent)
                .map(ResultActionMapper.INSTANCE)
                .orElse(LoadFailureAction.INSTANCE);
    }

    public void cleanUpTemporary(SliderItemList items) {
        items.scheduleTempCleanup(taskFactory);
    }

    public void printImage(Uri uri, MediaSliderFragment fragment) {
        // The bitmap arrives asynchronously in PrintListener, which prints it or shows a failure
        // toast.
        AppHelpers.loadBitmap(fragment.requireContext(), uri, new PrintListener(this, fragment));
    }
}
