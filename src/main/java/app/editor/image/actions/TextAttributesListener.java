/*
 * Bridges the text attributes dialog to the text tool: each change the dialog reports is handed,
 * with the editor fragment stored here, to the tool's applyAttributes.
 */
package app.editor.image.actions;

import com.tools.screenshot.media.editor.image.EditImageFragment;
import com.tools.screenshot.media.editor.image.TextAttributes;
import com.tools.screenshot.media.editor.image.TextAttributesDialog;

/** Applies the chosen text attributes. */
public final class TextAttributesListener 
	implements TextAttributesDialog.OnTextAttributesChangedListener {
	public final EditTool.TextTool owner;

	public final EditImageFragment fragment;

	public TextAttributesListener(EditTool.TextTool owner, EditImageFragment fragment) {
		this.owner = owner;
		this.fragment = fragment;
	}

	@Override
	public final void onTextAttributesChanged(TextAttributes attributes) {
		owner.applyAttributes(fragment, attributes);
	}

}
