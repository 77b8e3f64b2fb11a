/*
 * Consumer that forwards each Integer it receives to the color picker's red channel; other types
 * throw ClassCastException.
 */
package app.ui.tools;

import com.tools.screenshot.screenrecorder.tools.ColorPickerView;

import androidx.core.util.Consumer;

public final class ColorPickerRedConsumer implements Consumer {

    public final ColorPickerView colorPicker;

    public ColorPickerRedConsumer(ColorPickerView colorPicker) {
        this.colorPicker = colorPicker;
    }

    @Override
    public void accept(Object o) {
        colorPicker.setRed((Integer) o);
    }
}
