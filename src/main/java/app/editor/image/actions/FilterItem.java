package app.editor.image.actions;

import app.ui.icon.Icon;

import ja.burhanrashid52.photoeditor.PhotoFilter;

/** Item displaying a filter in the list. */
public class FilterItem {
	/** Icon of the filter effect. */
	public final Icon icon;

	/** Name of the filter effect. */
	public final String name;

	/** The filter effect. */
	public final PhotoFilter effect;

	/**
	 * Parameters are stored in order as icon, name and effect. None is checked for null.
	 */
	public FilterItem(
		Icon icon, String title, PhotoFilter filter
	) {
		this.icon = icon; name = title; effect = filter;
	}

}
