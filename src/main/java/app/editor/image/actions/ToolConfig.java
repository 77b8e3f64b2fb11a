package app.editor.image.actions;

import app.ui.icon.Icon;
import app.ui.icon.ResourceIcon;
import app.ui.title.TextToolbarTitle;
import app.ui.title.ToolbarTitle;

/** Specifies the tool options. */
public class ToolConfig {
	/** Image of the tool. */
	public final Icon icon;

	/** Title of the tool. */
	public final ToolbarTitle title;

	/** The operation of the tool. */
    public final EditTool tool;

	/**
	 * icon and title are resource ids, wrapped here into the icon and title fields.
	 */
	public ToolConfig(int icon, int title, EditTool tool) {
		this.icon = new ResourceIcon(icon);
		this.title = new TextToolbarTitle(title);
		this.tool = tool; 
	}

}
