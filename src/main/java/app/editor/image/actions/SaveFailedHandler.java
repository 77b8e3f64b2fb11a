package app.editor.image.actions;

import android.content.Context;

import app.util.AppHelpers;

import com.tools.screenshot.R;
import com.tools.screenshot.media.editor.image.EditImageFragment;

/** Shows a message that the bitmap could not be saved. */
public class SaveFailedHandler extends ResultHandler {

	@Override 
	public void onEvent(Object event) {
		// Super runs first, so the save item is usable again before the toast appears.
		super.onEvent(event);
		EditImageFragment _event = (EditImageFragment)event;
		Context context = _event.requireContext();
		String message = context.getString(R.string.saving_image_failed);
		AppHelpers.showToast(context, message, 0, 17);
	}

}
