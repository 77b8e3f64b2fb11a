/*
 * Provides a colour picker made of red, green, blue and opacity sliders plus a preview card.
 * onFinishInflate finds the child views and gives each slider a listener that passes its progress
 * to a consumer built on this view. The setOpacity, setRed, setGreen and setBlue methods each take
 * one new channel value and read the other three from the sliders before repainting the preview.
 * setColor moves all four sliders at once, and the getters read the colour back from the slider
 * positions.
 */
package com.tools.screenshot.screenrecorder.tools;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Consumer;

import com.google.android.material.card.MaterialCardView;
import com.tools.screenshot.R;

import app.ui.tools.ColorPickerGreenConsumer;
import app.ui.tools.ColorPickerRedConsumer;
import app.ui.tools.ColorPickerBlueConsumer;
import app.ui.tools.ColorPickerOpacityConsumer;

public class ColorPickerView extends ConstraintLayout {

    public MaterialCardView previewCard;

    public AppCompatSeekBar redSlider;
    public AppCompatSeekBar greenSlider;
    public AppCompatSeekBar blueSlider;
    public AppCompatSeekBar opacitySlider;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The views exist only after inflation, so calling setColor or a getter before
        // onFinishInflate hits null fields.
        previewCard = findViewById(R.id.preview_color);

        redSlider = findViewById(R.id.red_slider);
        redSlider.setOnSeekBarChangeListener(new ColorPickerSliderListener(new ColorPickerRedConsumer(this)));

        greenSlider = findViewById(R.id.green_slider);
        greenSlider.setOnSeekBarChangeListener(new ColorPickerSliderListener(new ColorPickerGreenConsumer(this)));

        blueSlider = findViewById(R.id.blue_slider);
        blueSlider.setOnSeekBarChangeListener(new ColorPickerSliderListener(new ColorPickerBlueConsumer(this)));

        opacitySlider = findViewById(R.id.opacity_slider);
        opacitySlider.setOnSeekBarChangeListener(new ColorPickerSliderListener(new ColorPickerOpacityConsumer(this)));
    }

    public void setInitialColor(int rgb) {
        // The alpha comes from the same int, so 0x80FF0000 gives opacity 128 and red 255.
        setColor(Color.alpha(rgb), rgb);
    }

    public void setColor(int opacity, int rgb) {
        // Each setProgress that changes a value also fires that slider's listener. The final
        // updatePreview reads the positions back, so it paints values already clamped to each
        // slider's range.
        opacitySlider.setProgress(opacity);
        redSlider.setProgress(Color.red(rgb));
        greenSlider.setProgress(Color.green(rgb));
        blueSlider.setProgress(Color.blue(rgb));
        updatePreview(opacitySlider.getProgress(), redSlider.getProgress(), greenSlider.getProgress(), blueSlider.getProgress());
    }

    public final void updatePreview(int opacity, int red, int green, int blue) {
        // Color.argb packs (a<<24)|(r<<16)|(g<<8)|b, so 255, 0, 128, 0 gives 0xFF008000.
        int color = Color.argb(opacity, red, green, blue);
        previewCard.setCardBackgroundColor(color);
    }

    public int getOpacity() {
        return opacitySlider.getProgress();
    }

    /**
     * Always opaque: Color.rgb sets alpha to 255 whatever the opacity slider says, while getColor
     * includes that opacity.
     */
    public int getRgbColor() {
        return Color.rgb(redSlider.getProgress(), greenSlider.getProgress(), blueSlider.getProgress());
    }

    public int getColor() {
        return Color.argb(opacitySlider.getProgress(), redSlider.getProgress(), greenSlider.getProgress(), blueSlider.getProgress());
    }

    public final void setOpacity(Integer value) {
        // Only the preview changes here; the sliders are not moved, and a null value throws when
        // it is unboxed.
        updatePreview(value, redSlider.getProgress(), greenSlider.getProgress(), blueSlider.getProgress());
    }

    public final void setRed(Integer value) {
        updatePreview(opacitySlider.getProgress(), value, greenSlider.getProgress(), blueSlider.getProgress());
    }

    public final void setGreen(Integer value) {
        updatePreview(opacitySlider.getProgress(), redSlider.getProgress(), value, blueSlider.getProgress());
    }

    public final void setBlue(Integer value) {
        updatePreview(opacitySlider.getProgress(), redSlider.getProgress(), greenSlider.getProgress(), value);
    }

    /**
     * Forwards every progress change, whether it came from the user or from setProgress, because
     * fromUser is ignored; touch start and stop do nothing.
     */
    public static class ColorPickerSliderListener implements SeekBar.OnSeekBarChangeListener {

        public final Consumer<Integer> consumer;

        public ColorPickerSliderListener(Consumer<Integer> consumer) {
            this.consumer = consumer;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            consumer.accept(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
