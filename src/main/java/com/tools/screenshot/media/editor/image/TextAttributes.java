/*
 * Holds the text, color and opacity for text in the image editor, defaulting to black at full
 * opacity 255, and stores itself in a Bundle under BUNDLE_KEY through Parcels.
 */
package com.tools.screenshot.media.editor.image;

import android.graphics.Color;
import android.os.Bundle;

import org.parceler.Parcels;

public class TextAttributes {

    public static final String BUNDLE_KEY = "key_text_attributes";

    public String text;
    public int color = Color.BLACK;
    public int opacity = 255;

    public static TextAttributes fromSavedState(Bundle savedState) {
        return Parcels.unwrap(savedState.getParcelable(BUNDLE_KEY));
    }

    public static TextAttributes withDefaultValues() {
        return new TextAttributes();
    }

    public int getColor() {
        return color;
    }

    public int getOpacity() {
        return opacity;
    }

    /**
     * Replaces the alpha of color with opacity: color Color.BLACK with opacity 128 gives argb(128,
     * 0, 0, 0).
     */
    public int getOpacityColor() {
        return Color.argb(opacity, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * A null text becomes an absent Optional.
     */
    public com.google.common.base.Optional<String> getText() {
        return com.google.common.base.Optional.fromNullable(text);
    }

    public void save(Bundle outState) {
        outState.putParcelable(BUNDLE_KEY, Parcels.wrap(this));
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public void setText(String text) {
        this.text = text;
    }
}
