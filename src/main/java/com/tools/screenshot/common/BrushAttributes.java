/*
 * Mutable brush settings for drawing: stroke size, color, and opacity where 255 is fully opaque,
 * defaulting to size 20, black and 255. Values are copied from a Paint, and they are saved to and
 * restored from a Bundle under BUNDLE_KEY through Parcels.
 */
package com.tools.screenshot.common;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;

import org.parceler.Parcels;

public class BrushAttributes {

  public static final String BUNDLE_KEY = "key_brush_attributes";

  public int size;
  public int color;
  public int opacity;

  public BrushAttributes() {
    this(20, Color.BLACK, 255);
  }

  public BrushAttributes(int size, int color, int opacity) {
    this.size = size;
    this.color = color;
    this.opacity = opacity;
  }

  public static BrushAttributes fromBundle(Bundle bundle) {
    return (BrushAttributes) Parcels.unwrap(bundle.getParcelable(BUNDLE_KEY));
  }

  public static BrushAttributes of(Paint brushPaint) {
    // Stroke width is truncated to an int, so 4.7f becomes 4; the paint's alpha becomes the
    // opacity.
    return new BrushAttributes((int) brushPaint.getStrokeWidth(), brushPaint.getColor(),
        brushPaint.getAlpha());
  }

  public static BrushAttributes withDefaultValues() {
    return new BrushAttributes();
  }

  public int getColor() {
    return color;
  }

  public int getOpacity() {
    return opacity;
  }

  public int getOpacityPercentage() {
    // Truncating percentage of 255, for example 128 gives (128/255)*100 = 50.19, returned as 50.
    return (int) ((opacity / 255f) * 100);
  }

  public int getSize() {
    return size;
  }

  public void save(Bundle bundle) {
    bundle.putParcelable(BUNDLE_KEY, Parcels.wrap(this));
  }

  public void setColor(int color) {
    this.color = color;
  }

  public void setOpacity(int opacity) {
    this.opacity = opacity;
  }

  public void setSize(int size) {
    this.size = size;
  }
}
