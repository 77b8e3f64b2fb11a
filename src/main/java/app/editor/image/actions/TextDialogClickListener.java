/*
 * Dialog button listener that holds the color picker and the attribute form binding, so that a
 * button press can pass them to saveTextAttributes.
 */
package app.editor.image.actions;

import android.content.DialogInterface;

import app.ui.binding.EditorScrollBinding;

import com.tools.screenshot.media.editor.image.TextAttributesDialog;
import com.tools.screenshot.screenrecorder.tools.ColorPickerView;

/** Saves the chosen text attributes. */
public final class TextDialogClickListener implements DialogInterface.OnClickListener {
	public final TextAttributesDialog dialog;
	public final ColorPickerView colorPicker;
	public final EditorScrollBinding attributesHolder;

	public TextDialogClickListener(
		TextAttributesDialog dialog,
		ColorPickerView colorPicker, 
		EditorScrollBinding container
	) {
		this.dialog = dialog;
		this.colorPicker = colorPicker;
		this.attributesHolder = container;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// this.dialog is the attributes dialog, while the dialog parameter is the Android dialog
		// whose button was clicked; both are passed on.
		this.dialog.saveTextAttributes(colorPicker, attributesHolder, dialog, which);
	}

}
