/*
 * Function that hands its input to the watermark settings fragment's showRecordingTool and returns
 * that method's result as its own.
 */
package app.watermark.ui;

import com.google.common.base.Function;
import com.tools.screenshot.screenrecorder.tools.watermark.WatermarkSettingsFragment;
import com.tools.screenshot.service.CaptureService;

/**
 * Passes a CaptureService to the fragment's showRecordingTool; other types throw ClassCastException.
 */
public final class WatermarkServiceFunction implements Function {
  public final WatermarkSettingsFragment fragment;

  public WatermarkServiceFunction(WatermarkSettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final Object apply(Object object) {
    return fragment.showRecordingTool((CaptureService) object);
  }
}
