package com.tools.screenshot.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.DialogFragment;

import app.ui.BrushDialogClickListener;

import b.b.k.i_2;

import com.tools.screenshot.R;
import com.tools.screenshot.screenrecorder.tools.ColorPickerView;

import common.util.IntentFormatter;

import app.events.EventBuilder;
import app.events.content.SelectContentBuilder;
import app.ui.seekbar.SimpleSeekBarListener;

/**
 * Edits brushAttributes in place. The field must be set before the first show, because without
 * saved state nothing else fills it.
 */
public class BrushAttributesDialog extends DialogFragment {

  public BrushAttributes brushAttributes;
  public OnBrushChangedListener brushChangedListener;

  @Override
  public Dialog T0(Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      // After recreation the saved attributes replace whatever object was set.
      brushAttributes = BrushAttributes.fromBundle(savedInstanceState);
    }

    final View root = LayoutInflater.from(z())
        .inflate(R.layout.dialog_brush_attributes, null);

    final ColorPickerView colorPickerView = root.findViewById(R.id.color_picker);
    colorPickerView.setColor(brushAttributes.getOpacity(), brushAttributes.getColor());
    final AppCompatSeekBar seekBar = root.findViewById(R.id.acsb_stroke_width);
    // Size changes are applied to the shared object while dragging, so Cancel does not undo them.
    // Color and opacity change only on OK.
    seekBar.setProgress(brushAttributes.getSize());
    seekBar.setOnSeekBarChangeListener(new SimpleSeekBarListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        brushAttributes.setSize(progress);
      }
    });

    i_2.a_2 dialogBuilder = new i_2.a_2(E0());
    // Uses the inflated layout as the dialog's custom view.
    AlertController.b_2 alertParams = dialogBuilder.a;
    alertParams.w = root;
    alertParams.v = 0;
    alertParams.x = false;
    dialogBuilder.c(android.R.string.ok, new BrushDialogClickListener(this, colorPickerView));
    dialogBuilder.b(android.R.string.cancel, null);
    return dialogBuilder.a();
  }

  /**
   * OK handler. It copies color and opacity from the picker, notifies the listener if set, logs a
   * select_content event and dismisses.
   */
  public void applyBrushAttributes(final ColorPickerView colorPickerView,
      DialogInterface dialogInterface, int i) {
    brushAttributes.setColor(colorPickerView.getRgbColor());
    brushAttributes.setOpacity(colorPickerView.getOpacity());

    if (brushChangedListener != null) {
      brushChangedListener.onBrushAttributesChanged(brushAttributes);
    }

    EventBuilder event = IntentFormatter.newEventBuilder(E0());
    EventBuilder selectContent = (SelectContentBuilder) event;
    selectContent.name = "select_content";
    selectContent.params.bundle.putString("content_type", "draw_brush");
    // Widening keeps the sign, so Color.BLACK (0xFF000000) is logged as -16777216.
    long color = brushAttributes.getColor();
    event.params.bundle.putLong("color", color);
    long size = brushAttributes.getSize();
    event.params.bundle.putLong("size", size);
    long opacity = brushAttributes.getOpacity();
    event.params.bundle.putLong("opacity", opacity);
    event.send();
    S0(false, false);
  }

  @Override
  public void s0(Bundle outState) {
    super.s0(outState);
    // Saved under BUNDLE_KEY and read back at the top of T0.
    brushAttributes.save(outState);
  }

  public interface OnBrushChangedListener {

    void onBrushAttributesChanged(BrushAttributes brushAttributes);
  }
}
