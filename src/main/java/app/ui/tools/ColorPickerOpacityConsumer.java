/*
 * Consumer that forwards each Integer it receives to the color picker's opacity; other input types
 * throw ClassCastException.
 */
package app.ui.tools;

import com.tools.screenshot.screenrecorder.tools.ColorPickerView;

import androidx.core.util.Consumer;

public final class ColorPickerOpacityConsumer implements Consumer {

    public final ColorPickerView colorPicker;

    public ColorPickerOpacityConsumer(ColorPickerView colorPicker) {
        this.colorPicker = colorPicker;
    }

    @Override
    public void accept(Object o) {
        colorPicker.setOpacity((Integer) o);
    }
}
