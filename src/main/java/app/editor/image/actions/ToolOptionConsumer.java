/*
 * Used by ToolsPanel.onOptionClick; the found item, which must be a ToolConfig, goes to
 * applyOption to run its tool.
 */
package app.editor.image.actions;

import java.util.function.Consumer;

/** Opens the edit function panel. */
public final class ToolOptionConsumer implements Consumer {
	public final ToolsPanel target; 

	public ToolOptionConsumer(ToolsPanel panel) {
		this.target = panel; 
	}

	@Override 
	public final void accept(Object item) {
		target.applyOption(item);
	}
}
