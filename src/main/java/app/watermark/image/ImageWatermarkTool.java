/*
 * A recording tool whose overlay comes from ImageWatermarkViewModel.buildWatermark, given the
 * settings store and context it was built with; getPrefKey resolves its preference key from a
 * string resource, so the key follows the app's resources.
 */
package app.watermark.image;

import android.content.Context;

import app.ui.overlay.FloatingView;
import d.a.a.a.b.preference.SettingsStore;
import com.tools.screenshot.R;
import app.ui.tools.RecordingTool;

/**
 * A recording tool.
 */
public class ImageWatermarkTool extends RecordingTool {
  public final Context context;
  public final SettingsStore settings;

  public ImageWatermarkTool(Context context, SettingsStore settings) {
    this.context = context;
    this.settings = settings;
  }

  @Override
  public FloatingView createOverlay() {
    return ImageWatermarkViewModel.buildWatermark(settings, context);
  }

  @Override
  public String getPrefKey() {
    return context.getString(R.string.pref_key_enable_tools_watermark_image);
  }
}
