/*
 * Consumer that forwards each Integer it receives to the color picker's green channel; other input
 * types throw ClassCastException.
 */
package app.ui.tools;

import com.tools.screenshot.screenrecorder.tools.ColorPickerView;

import androidx.core.util.Consumer;

public final class ColorPickerGreenConsumer implements Consumer {

    public final ColorPickerView colorPicker;

    public ColorPickerGreenConsumer(ColorPickerView colorPicker) {
        this.colorPicker = colorPicker;
    }

    @Override
    public void accept(Object o) {
        colorPicker.setGreen((Integer) o);
    }
}
