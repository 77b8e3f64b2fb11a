package app.editor.image.actions;

import android.view.View;

/** Asks to confirm exit from the picture editor. */
public final class BackClickListener implements View.OnClickListener {
	public final EditImageActions target; 

	public BackClickListener(EditImageActions actions) {
		this.target = actions; 
	}

	/**
	 * Same path as the back press, so an open filter list is closed before any exit dialog.
	 */
	@Override 
	public final void onClick(View view) {
		target.onBackClick(view);
	}

}
