/*
 * Dialog click listener that passes the colour picker, the preference being edited, the dialog and
 * the pressed button index to the settings fragment's onColorPicked. It holds no logic of its own,
 * so the handling of each button lies in that method.
 */
package app.ui.watermark.text;

import android.content.DialogInterface;

import androidx.preference.Preference;

import com.tools.screenshot.screenrecorder.tools.ColorPickerView;
import com.tools.screenshot.screenrecorder.tools.watermark.text.TextWatermarkSettingsFragment;

public final class WatermarkColorDialogListener implements DialogInterface.OnClickListener {
    public final TextWatermarkSettingsFragment fragment;
    public final ColorPickerView colorPicker;
    public final Preference preference;

    public WatermarkColorDialogListener(TextWatermarkSettingsFragment fragment, ColorPickerView colorPicker, Preference preference) {
        this.fragment = fragment;
        this.colorPicker = colorPicker;
        this.preference = preference;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.onColorPicked(colorPicker, preference, dialog, which);
    }
}
