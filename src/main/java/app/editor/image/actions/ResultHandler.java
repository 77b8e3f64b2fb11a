package app.editor.image.actions;

import android.view.MenuItem;

import app.viewmodel.Listener;

import com.tools.screenshot.R;
import com.tools.screenshot.media.editor.image.EditImageFragment;

/** Restores the save item in the toolbar once saving has finished. */
public abstract class ResultHandler implements Listener {

	/**
	 * The event must be the EditImageFragment. This undoes the progress view and disabled state
	 * that saveEditedImage set.
	 */
	@Override
	public void onEvent(Object target) {
		EditImageFragment fragment = (EditImageFragment) target;
		MenuItem save = fragment.getBinding().toolbarEditImage.getMenu().findItem(R.id.save_edited_image);
		save.setActionView(null);
		save.setEnabled(true);
	}

}
