package app.watermark.ui;

import com.tools.screenshot.service.ui.CaptureServiceBindingActivity;

/**
 * Registers the fragment with a CaptureServiceBindingActivity; other argument types throw
 * ClassCastException.
 */
public final class WatermarkGraphFunction implements d.g.c.a.b_2 {
  public final WatermarkSettingsFragment fragment;

  public WatermarkGraphFunction(WatermarkSettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final Object apply(Object object) {
    return fragment.registerWithActivity((CaptureServiceBindingActivity) object);
  }
}
