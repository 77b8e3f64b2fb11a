/*
 * Backs the crop screen with two media store steps and posts their outcomes to listenerLiveData as
 * actions for the fragment. createPendingImageUri inserts a pending image entry, and
 * handleImageResult posts a CropSaveAction that writes the crop into it, or the failure action.
 * getCropResultUri clears the saved image's pending status, and handleCropResult posts a preview
 * of the resulting URI or the failure action.
 */
package app.image.crop.internal;

import android.net.Uri;

import app.media.MediaStoreGateway;
import app.media.MediaType;
import app.media.copy.MediaTaskFactory;
import app.viewmodel.Listener;
import app.viewmodel.ViewModelHolder;
import common.AppUtils;

import bolts.Task;

import com.theartofdev.edmodo.cropper.CropImageView;

public final class CropImageRepository extends ViewModelHolder {

    public final MediaStoreGateway mediaStore;
    public final MediaTaskFactory taskFactory;

    public CropImageRepository(MediaStoreGateway mediaStore, MediaTaskFactory taskFactory) {
        this.mediaStore = mediaStore;
        this.taskFactory = taskFactory;
    }

    public Uri createPendingImageUri() {
        String name = AppUtils.newImageName();
        return taskFactory
                .createImage(name)
                .get()
                .orElseThrow(new PendingImageExceptionSupplier(name));
    }

    public static RuntimeException newPendingImageException(String name) {
        return new RuntimeException("Failed to insert pending image with name=" + name);
    }

    public Object handleImageResult(Task task) {
        Uri imageUri = (Uri) AppUtils.resultOf(task);
        Listener action =
                imageUri != null ? new CropSaveAction(imageUri) : CropFailureAction.instance;
        // postValue rather than setValue lets these handlers run off the main thread.
        listenerLiveData.postValue(action);
        return null;
    }

    public Uri getCropResultUri(CropImageView.CropResult cropResult) {
        return mediaStore.clearPendingStatusOrThrow(MediaType.IMAGE, cropResult.getUri());
    }

    public Object handleCropResult(Task task) {
        if (task.getResult() != null) {
            PreviewImageAction action = new PreviewImageAction((Uri) task.getResult());
            listenerLiveData.postValue(action);
        } else {
            listenerLiveData.postValue(CropFailureAction.instance);
        }
        return null;
    }
}
