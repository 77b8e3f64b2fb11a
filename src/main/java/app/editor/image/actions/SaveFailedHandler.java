/*
 * Result handler for a failed save: the base class first restores the toolbar save item, then a
 * short centered toast reports the failure.
 */
package app.editor.image.actions;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import app.util.AppHelpers;

import com.tools.screenshot.R;
import com.tools.screenshot.media.editor.image.EditImageFragment;

/** Shows a message that the bitmap could not be saved. */
public class SaveFailedHandler extends ResultHandler {

	@Override 
	public void onEvent(Object event) {
		// Calling super first removes the progress view and re-enables the save item, so a new
		// save can be started.
		super.onEvent(event);
		EditImageFragment fragment = (EditImageFragment) event;
		Context context = fragment.requireContext();
		String message = context.getString(R.string.saving_image_failed);
		AppHelpers.showToast(context, message, Toast.LENGTH_SHORT, Gravity.CENTER);
	}

}
