/*
 * Binds a BrushAttributesDialog to a ColorPickerView so that a dialog button click passes the
 * picker, the clicked dialog and the button index to applyBrushAttributes; the listener does no
 * work of its own.
 */
package app.ui;

import android.content.DialogInterface;

import com.tools.screenshot.common.BrushAttributesDialog;
import com.tools.screenshot.screenrecorder.tools.ColorPickerView;

/** Click listener that forwards to {@link BrushAttributesDialog} */
public final class BrushDialogClickListener implements DialogInterface.OnClickListener {

  public final BrushAttributesDialog dialog;
  public final ColorPickerView colorPickerView;


  public BrushDialogClickListener(BrushAttributesDialog dialog, ColorPickerView colorPickerView) {
    this.dialog = dialog;
    this.colorPickerView = colorPickerView;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {

    dialog.applyBrushAttributes(colorPickerView, dialogInterface, which);


  }

}
