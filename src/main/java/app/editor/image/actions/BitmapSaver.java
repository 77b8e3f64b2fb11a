/*
 * Writes an edited bitmap to the media store under a freshly generated image name and turns the
 * outcome into a Listener. That Listener is a PreviewResultHandler holding the new Uri, or a
 * SaveFailedHandler if any step throws.
 */
package app.editor.image.actions;

import android.graphics.Bitmap;
import android.net.Uri;

import app.media.copy.MediaTaskFactory;
import app.media.copy.SaveBitmapTask;
import app.viewmodel.Listener;
import app.viewmodel.ViewModelHolder;
import common.AppUtils;

import timber.log.Timber;

/** Saves the edited image. */
public class BitmapSaver extends ViewModelHolder {
	/** Writes the image into storage. */
	public final MediaTaskFactory taskFactory;

	public BitmapSaver(MediaTaskFactory taskFactory) {
		this.taskFactory = taskFactory;
	}

	/** Saves the edited image with the edits included. */
	public Listener saveBitmap(Bitmap bitmap) {
		try {
			MediaTaskFactory taskFactory = this.taskFactory;
			String displayName = AppUtils.newImageName();
			Uri uri = new SaveBitmapTask(
				taskFactory.context, taskFactory.mediaStore, bitmap, displayName
			).get();
			return new PreviewResultHandler(uri);
		} catch (Throwable t) {
			Timber.e(t);
			return new SaveFailedHandler();
		}
	}

}
