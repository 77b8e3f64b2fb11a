package app.editor.image.actions;

import android.content.DialogInterface;

/** Discards all changes to the picture and closes the editor. */
public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
	public final EditImageActions target; 

	public ExitDialogClickListener(EditImageActions actions) {
		this.target = actions; 
	}

	/**
	 * The dialog and button index are passed on, and onExitConfirmed finishes the activity
	 * whichever button was used.
	 */
	@Override 
	public final void onClick(DialogInterface dialog, int which) {
		target.onExitConfirmed(dialog, which);
	}

}
