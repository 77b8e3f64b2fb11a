/*
 * Bridges the brush attributes dialog to the brush tool: each set of attributes the dialog reports
 * is handed, with the stored editor fragment, to the tool's applyAttributes.
 */
package app.editor.image.actions;

import com.tools.screenshot.common.BrushAttributes;
import com.tools.screenshot.common.BrushAttributesDialog;
import com.tools.screenshot.media.editor.image.EditImageFragment;

/** Applies the chosen brush attributes. */
public final class BrushAttributesListener implements BrushAttributesDialog.OnBrushChangedListener {
	public final EditTool.BrushTool owner;

	public final EditImageFragment fragment;

	public BrushAttributesListener(EditTool.BrushTool owner, EditImageFragment fragment) {
		this.owner = owner;
		this.fragment = fragment;
	}

	@Override
	public final void onBrushAttributesChanged(BrushAttributes attributes) {
		owner.applyAttributes(fragment, attributes);
	}

}
