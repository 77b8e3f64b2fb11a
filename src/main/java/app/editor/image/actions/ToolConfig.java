package app.editor.image.actions;

import app.ui.icon.Icon;
import app.ui.icon.ResourceIcon;
import app.ui.title.TextToolbarTitle;
import app.ui.title.ToolbarTitle;

/** Specifies the tool options. */
public class ToolConfig {
	/** Image of the tool. */
	public final Icon effectOptions;

	/** Title of the tool. */
	public final ToolbarTitle layoutOptions;

	/** The operation of the tool. */
    public final EditTool tool;

	/**
	 * icon and title are resource ids, wrapped here into effectOptions and layoutOptions.
	 */
	public ToolConfig(int icon, int title, EditTool tool) {
		this.effectOptions = new ResourceIcon(icon);
		this.layoutOptions = new TextToolbarTitle(title);
		this.tool = tool; 
	}

}
