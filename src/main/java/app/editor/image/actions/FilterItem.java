package app.editor.image.actions;

import app.ui.icon.Icon2;

/** Item displaying a filter in the list. */
public class FilterItem {
	/** Icon of the filter effect. */
	public final Icon2 type;

	/** Name of the filter effect. */
	public final String name;

	/** The filter effect. */
	public final f.a.a.q effect;

	/**
	 * Parameters are stored in order as type, name and effect. None is checked for null.
	 */
	public FilterItem(
		Icon2 icon, String title, f.a.a.q filter
	) {
		type = icon; name = title; effect = filter;
	}

}
