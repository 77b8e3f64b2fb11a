package app.editor.image.actions;

import android.net.Uri;

import com.tools.screenshot.media.editor.image.EditImageFragment;
import com.tools.screenshot.media.preview.PreviewMediaActivity;

/** Opens the saved image in the preview screen. */
public class PreviewResultHandler extends ResultHandler {
	/** Resource identifier for the saved image. */
	public final Uri uri;

	public PreviewResultHandler(Uri uri) {
		this.uri = uri;
	}

	@Override 
	public void onEvent(Object event) {
		// Super restores the save item first. The event must be the EditImageFragment, whose
		// context opens the preview.
		super.onEvent(event);
		EditImageFragment fragment = (EditImageFragment) event;
		PreviewMediaActivity.openImage(fragment.requireContext(), uri);
	}

}
