package app.watermark.ui;

import com.tools.screenshot.service.CaptureService;

/**
 * Passes a CaptureService to the fragment's stopTool; other types throw ClassCastException.
 */
public final class WatermarkServiceFunction implements d.g.c.a.b_2 {
  public final WatermarkSettingsFragment fragment;

  public WatermarkServiceFunction(WatermarkSettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final Object apply(Object object) {
    return fragment.stopTool((CaptureService) object);
  }
}
