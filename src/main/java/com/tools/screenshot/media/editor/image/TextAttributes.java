package com.tools.screenshot.media.editor.image;

import android.graphics.Color;
import android.os.Bundle;

import k.b.e_2;

public class TextAttributes {

    public static final String BUNDLE_KEY = "key_text_attributes";

    public String text;
    public int color = Color.BLACK;
    public int opacity = 255;

    public static TextAttributes fromSavedState(Bundle savedState) {
        return e_2.a(savedState.getParcelable(BUNDLE_KEY));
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
     * Keeps the RGB of color and replaces its alpha with opacity. For example, color 0xFF102030
     * with opacity 128 gives 0x80102030. An alpha already in color is discarded.
     */
    public int getOpacityColor() {
        return Color.argb(opacity, Color.red(color), Color.green(color), Color.blue(color));
    }

    public d.g.c.a.e_2<String> getText() {
        return d.g.c.a.e_2.a(text);
    }

    public void save(Bundle outState) {
        outState.putParcelable(BUNDLE_KEY, e_2.b(this));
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
