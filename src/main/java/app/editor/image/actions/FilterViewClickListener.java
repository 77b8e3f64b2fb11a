/*
 * Click listener that FilterPanel installs on its filter adapter; each click on a filter view goes
 * to onFilterClick.
 */
package app.editor.image.actions;

import android.view.View;

/** Applies a filter to the image. */
public final class FilterViewClickListener implements View.OnClickListener {
	public final FilterPanel panel;

	public FilterViewClickListener(FilterPanel panel) {
		this.panel = panel;
	}

	@Override 
	public final void onClick(View view) {
		panel.onFilterClick(view);
	}

}
