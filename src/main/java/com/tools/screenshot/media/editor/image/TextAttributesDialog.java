/*
 * Shows a dialog with a text field and a color picker seeded from textAttributes, and on OK writes
 * the picked color, opacity and text back into that same object. The object then goes to the
 * listener, if one is set, and the dialog is dismissed. On recreation the attributes saved in
 * onSaveInstanceState are read back at the start of onCreateDialog. Without saved state,
 * textAttributes must be set before the dialog is first created.
 */
package com.tools.screenshot.media.editor.image;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.tools.screenshot.R;
import com.tools.screenshot.screenrecorder.tools.ColorPickerView;

import app.events.item.ContentItem;
import app.ui.binding.EditorScrollBinding;
import app.editor.image.actions.TextDialogClickListener;
import app.util.AppHelpers;

public class TextAttributesDialog extends DialogFragment {

    public interface OnTextAttributesChangedListener {
        void onTextAttributesChanged(TextAttributes textAttributes);
    }

    /**
     * Edited in place; the listener receives this same instance.
     */
    public TextAttributes textAttributes;
    public OnTextAttributesChangedListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Saved attributes replace whatever was assigned to the field.
        if (savedInstanceState != null) {
            this.textAttributes = TextAttributes.fromSavedState(savedInstanceState);
        }
        LayoutInflater layoutInflater = LayoutInflater.from(requireContext());
        View view = layoutInflater.inflate(R.layout.dialog_fragment_text_attributes, null, false);
        TextInputEditText inputField = view.findViewById(R.id.edit_text);
        // The layout must contain edit_text; if it does not, the exception names the missing
        // resource.
        if (inputField == null) {
            String resourceName = view.getResources().getResourceName(R.id.edit_text);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        EditorScrollBinding binding = new EditorScrollBinding((NestedScrollView) view, inputField);

        ColorPickerView colorPickerView = binding.scrollView.findViewById(R.id.color_picker);
        // Opacity and color are seeded separately, and saveTextAttributes reads them back
        // separately.
        colorPickerView.setColor(textAttributes.getOpacity(), textAttributes.getColor());

        binding.editText.setText(textAttributes.getText().orNull());

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setView(binding.scrollView);
        builder.setPositiveButton(
                android.R.string.ok,
                new TextDialogClickListener(this, colorPickerView, binding)
        );
        // A null listener here closes the dialog without touching textAttributes.
        builder.setNegativeButton(
                android.R.string.cancel,
                null);
        return builder.create();
    }


    /**
     * Color comes from the picker's RGB value and opacity from its separate opacity. Each is
     * logged with its number in the event id, so full opacity 255 gives "edit_image_255". The text
     * is applied last, and the listener is notified before the dialog is dismissed.
     */
    public void saveTextAttributes(ColorPickerView colorPickerView, EditorScrollBinding binding, DialogInterface dialog, int which) {
        textAttributes.setColor(colorPickerView.getRgbColor());
        String eventId = "edit_image_" + textAttributes.getColor();
        ContentItem colorEvent = new ContentItem();
        colorEvent.itemType = "text_color";
        colorEvent.itemId = eventId;
        AppHelpers.logEvent(requireContext(), colorEvent);
        textAttributes.setOpacity(colorPickerView.getOpacity());
        eventId = "edit_image_" + textAttributes.getOpacity();
        ContentItem opacityEvent = new ContentItem();
        opacityEvent.itemType = "text_opacity";
        opacityEvent.itemId = eventId;
        AppHelpers.logEvent(requireContext(), opacityEvent);
        applyEditedText(textAttributes, binding);
        // With no listener, the edits remain only in textAttributes.
        if (listener != null) {
            listener.onTextAttributesChanged(textAttributes);
        }
        dismiss();
    }


    /**
     * Stores the field's text, including an empty string, only when the Editable is non-null.
     * Otherwise the previous text stays and no event is logged.
     */
    public final void applyEditedText(TextAttributes textAttributes, EditorScrollBinding binding) {
        Editable text = binding.editText.getText();
        if (text != null) {
            textAttributes.setText(text.toString());
            String eventId = "edit_image";
            ContentItem textEvent = new ContentItem();
            textEvent.itemType = "text";
            textEvent.itemId = eventId;
            AppHelpers.logEvent(requireContext(), textEvent);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the attributes so onCreateDialog can restore them through fromSavedState. textAttributes must
        // be non-null here.
        textAttributes.save(outState);
    }
}
