/*
 * Permission result callback that forwards each PermissionResult unchanged to the watermark
 * settings fragment's onPermissionsResult method.
 */
package app.watermark.ui;

import com.tools.screenshot.screenrecorder.tools.watermark.WatermarkSettingsFragment;

import d.a.a.a.b.permission.PermissionResult;
import d.a.a.a.b.permission.ResultCallback;

public final class WatermarkSettingsListener implements ResultCallback {
  public final WatermarkSettingsFragment fragment;

  public WatermarkSettingsListener(WatermarkSettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onResult(PermissionResult result) {
    fragment.onPermissionsResult(result);
  }
}
