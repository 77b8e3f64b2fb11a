/*
 * Toolbar menu listener that returns EditImageActions.onToolbarItemSelected's result: true for
 * undo, redo and save, false for any other item.
 */
package app.editor.image.actions;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

/** Applies the operation to the picture being edited. */
public final class MenuItemClickListener implements Toolbar.OnMenuItemClickListener {
	public final EditImageActions target; 

	public MenuItemClickListener(EditImageActions actions) {
		target = actions; 
	}

	@Override 
	public final boolean onMenuItemClick(MenuItem item) {
		return target.onToolbarItemSelected(item);
	}

}
