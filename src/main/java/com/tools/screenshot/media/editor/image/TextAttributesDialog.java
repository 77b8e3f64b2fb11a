package com.tools.screenshot.media.editor.image;

import app.events.IntentFormatter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;

import b.b.k.i_2;

import com.google.android.material.textfield.TextInputEditText;
import com.tools.screenshot.R;
import com.tools.screenshot.screenrecorder.tools.ColorPickerView;

import app.events.item.ContentItem;
import app.ui.binding.DialogFragmentTextAttributesBinding;
import app.editor.image.actions.TextDialogClickListener;
import app.util.StringFormat;

public class TextAttributesDialog extends DialogFragment {

    public interface OnTextAttributesChangedListener {
        void onTextAttributesChanged(TextAttributes textAttributes);
    }

    public TextAttributes textAttributes;
    public OnTextAttributesChangedListener listener;

    @Override
    public Dialog T0(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            this.textAttributes = TextAttributes.fromSavedState(savedInstanceState);
        }
        LayoutInflater layoutInflater = LayoutInflater.from(E0());
        View view = layoutInflater.inflate(R.layout.dialog_fragment_text_attributes, null, false);
        TextInputEditText inputField = view.findViewById(R.id.edit_text);
        // This check gives a message that names the missing view, instead of a bare failure later.
        if (inputField == null) {
            String resourceName = view.getResources().getResourceName(R.id.edit_text);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        DialogFragmentTextAttributesBinding binding = new DialogFragmentTextAttributesBinding((NestedScrollView) view, inputField);

        ColorPickerView colorPickerView = binding.scrollView.findViewById(R.id.color_picker);
        colorPickerView.setColor(textAttributes.getOpacity(), textAttributes.getColor());

        binding.inputField.setText(textAttributes.getText().e());

        i_2.a_2 builder = new i_2.a_2(E0());
        builder.d(binding.scrollView);
        builder.c(
                android.R.string.ok,
                new TextDialogClickListener(this, colorPickerView, binding)
        );
        // Cancel has no listener, so saveTextAttributes is not called and textAttributes keeps its
        // old values.
        builder.b(
                android.R.string.cancel,
                null);
        return builder.a();
    }


    /**
     * Writes color, opacity and text into the same textAttributes instance, logging each one. Only
     * then is the listener notified and the dialog dismissed. The listener receives that same
     * object.
     */
    public void saveTextAttributes(ColorPickerView colorPickerView, DialogFragmentTextAttributesBinding binding, DialogInterface dialog, int which) {
        textAttributes.setColor(colorPickerView.getRgbColor());
        // The item id carries the color as a signed int. For example, Color.BLACK gives
        // "edit_image_-16777216".
        String resourceId = StringFormat.of("edit_image_").append(textAttributes.getColor()).toString();
        ContentItem contentItem = new ContentItem();
        contentItem.contentType = "text_color";
        contentItem.itemId = resourceId;
        IntentFormatter.logEvent(E0(), contentItem);
        textAttributes.setOpacity(colorPickerView.getOpacity());
        resourceId = StringFormat.of("edit_image_").append(textAttributes.getOpacity()).toString();
        ContentItem contentItem2 = new ContentItem();
        contentItem2.contentType = "text_opacity";
        contentItem2.itemId = resourceId;
        IntentFormatter.logEvent(E0(), contentItem2);
        applyEditedText(textAttributes, binding);
        if (listener != null) {
            listener.onTextAttributesChanged(textAttributes);
        }
        S0(false, false);
    }


    public final void applyEditedText(TextAttributes textAttributes, DialogFragmentTextAttributesBinding binding) {
        Editable text = binding.inputField.getText();
        // If the text is null, the previous text is kept and no text event is logged.
        if (text != null) {
            textAttributes.setText(text.toString());
            String resourceId = "edit_image";
            ContentItem contentItem = new ContentItem();
            contentItem.contentType = "text";
            contentItem.itemId = resourceId;
            IntentFormatter.logEvent(E0(), contentItem);
        }
    }

    @Override
    public void s0(Bundle outState) {
        super.s0(outState);
        // Stores the attributes so T0 can restore them through fromSavedState. textAttributes must
        // be non-null here.
        textAttributes.save(outState);
    }
}
