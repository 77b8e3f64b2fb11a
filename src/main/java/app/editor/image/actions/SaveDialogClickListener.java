/*
 * Handler for the exit dialog's neutral button, which is only added when no save is running; a
 * click calls onSaveConfirmed to start a save.
 */
package app.editor.image.actions;

import android.content.DialogInterface;

/** Confirms and saves the picture being edited. */
public final class SaveDialogClickListener implements DialogInterface.OnClickListener {
	public final EditImageActions target; 

	public SaveDialogClickListener(EditImageActions actions) {
		this.target = actions; 
	}

	@Override 
	public final void onClick(DialogInterface dialog, int which) {
		target.onSaveConfirmed(dialog, which);
	}

}
