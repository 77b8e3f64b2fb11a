/*
 * Used by FilterPanel.onFilterClick as the ifPresent action: the found list item is passed with
 * the clicked view to applyFilter.
 */
package app.editor.image.actions;

import android.view.View;

import java.util.function.Consumer;

/** Applies the image effect. */
public final class FilterConsumer implements Consumer {
	public final FilterPanel panel;

	public final View view;

	public FilterConsumer(
		FilterPanel panel, View view
	) {
		this.panel = panel;
		this.view = view;
	}

	@Override
	public final void accept(Object event) {
		panel.applyFilter(view, event);
	}
}
