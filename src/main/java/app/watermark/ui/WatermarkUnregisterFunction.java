/*
 * Wraps the fragment's unregisterFromActivity as a Guava Function, the counterpart of
 * WatermarkRegisterFunction; apply returns whatever that call returns.
 */
package app.watermark.ui;

import com.google.common.base.Function;
import com.tools.screenshot.screenrecorder.tools.watermark.WatermarkSettingsFragment;
import com.tools.screenshot.service.ui.CaptureServiceBindingActivity;

/**
 * Unregisters the fragment from a CaptureServiceBindingActivity; other argument types throw
 * ClassCastException.
 */
public final class WatermarkUnregisterFunction implements Function {
  /**
   * The fragment every apply call unregisters, fixed at construction.
   */
  public final WatermarkSettingsFragment fragment;

  public WatermarkUnregisterFunction(WatermarkSettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final Object apply(Object object) {
    return fragment.unregisterFromActivity((CaptureServiceBindingActivity) object);
  }
}
