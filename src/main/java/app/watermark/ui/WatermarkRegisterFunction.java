/*
 * Wraps the fragment's registerWithActivity as a Guava Function so it can be passed where a
 * Function is expected; apply returns whatever that call returns.
 */
package app.watermark.ui;

import com.google.common.base.Function;
import com.tools.screenshot.screenrecorder.tools.watermark.WatermarkSettingsFragment;
import com.tools.screenshot.service.ui.CaptureServiceBindingActivity;

/**
 * Registers the fragment with a CaptureServiceBindingActivity; other argument types throw
 * ClassCastException.
 */
public final class WatermarkRegisterFunction implements Function {
  /**
   * The fragment every apply call registers, fixed at construction.
   */
  public final WatermarkSettingsFragment fragment;

  public WatermarkRegisterFunction(WatermarkSettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final Object apply(Object object) {
    return fragment.registerWithActivity((CaptureServiceBindingActivity) object);
  }
}
