/*
 * Click listener for tool option views; each click goes to ToolsPanel.onOptionClick, which looks
 * up the item and runs its tool.
 */
package app.editor.image.actions;

import android.view.View;

/** Opens the panel with the option. */
public final class OptionClickListener implements View.OnClickListener {
	public final ToolsPanel target; 

	public OptionClickListener(ToolsPanel panel) {
		this.target = panel; 
	}

	@Override 
	public final void onClick(View view) {
		target.onOptionClick(view);
	}

}
