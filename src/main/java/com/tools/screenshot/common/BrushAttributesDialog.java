/*
 * Dialog fragment that edits a BrushAttributes instance with a color picker and a stroke-width
 * seek bar. The caller must set brushAttributes before the first show, and after recreation it
 * comes back from the saved state. applyBrushAttributes commits the picker's color and opacity,
 * notifies the optional listener, logs an analytics event and dismisses.
 */
package com.tools.screenshot.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.DialogFragment;

import app.ui.BrushDialogClickListener;

import com.tools.screenshot.R;
import com.tools.screenshot.screenrecorder.tools.ColorPickerView;

import app.util.AppHelpers;

import app.events.EventBuilder;
import app.ui.seekbar.SimpleSeekBarListener;

public class BrushAttributesDialog extends DialogFragment {

  public BrushAttributes brushAttributes;
  public OnBrushChangedListener brushChangedListener;

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // On recreation the saved bundle replaces any value set before; on first creation the
    // caller-set field is used and must not be null.
    if (savedInstanceState != null) {
      brushAttributes = BrushAttributes.fromBundle(savedInstanceState);
    }

    final View root = LayoutInflater.from(getContext())
        .inflate(R.layout.dialog_brush_attributes, null);

    final ColorPickerView colorPickerView = root.findViewById(R.id.color_picker);
    colorPickerView.setColor(brushAttributes.getOpacity(), brushAttributes.getColor());
    final AppCompatSeekBar seekBar = root.findViewById(R.id.acsb_stroke_width);
    seekBar.setProgress(brushAttributes.getSize());
    // Size is written on every move, while color and opacity are copied only in
    // applyBrushAttributes, so cancelling leaves the size change in the object but notifies no
    // one.
    seekBar.setOnSeekBarChangeListener(new SimpleSeekBarListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        brushAttributes.setSize(progress);
      }
    });

    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireContext());
    // Uses the inflated layout as the dialog's custom view.
    dialogBuilder.setView(root);
    dialogBuilder.setPositiveButton(android.R.string.ok, new BrushDialogClickListener(this, colorPickerView));
    // Cancel has no handler and only closes the dialog.
    dialogBuilder.setNegativeButton(android.R.string.cancel, null);
    return dialogBuilder.create();
  }

  public void applyBrushAttributes(final ColorPickerView colorPickerView,
      DialogInterface dialogInterface, int which) {
    brushAttributes.setColor(colorPickerView.getRgbColor());
    brushAttributes.setOpacity(colorPickerView.getOpacity());

    // The listener is optional; without one the values are still updated and logged.
    if (brushChangedListener != null) {
      brushChangedListener.onBrushAttributesChanged(brushAttributes);
    }

    EventBuilder event = AppHelpers.newEvent(requireContext());
    event.eventName = "select_content";
    event.params.bundle.putString("content_type", "draw_brush");
    // Each value is widened to long for the event's putLong parameters.
    long color = brushAttributes.getColor();
    event.params.bundle.putLong("color", color);
    long size = brushAttributes.getSize();
    event.params.bundle.putLong("size", size);
    long opacity = brushAttributes.getOpacity();
    event.params.bundle.putLong("opacity", opacity);
    event.send();
    dismiss();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saved under BUNDLE_KEY and read back at the top of onCreateDialog.
    brushAttributes.save(outState);
  }

  public interface OnBrushChangedListener {

    void onBrushAttributesChanged(BrushAttributes brushAttributes);
  }
}
