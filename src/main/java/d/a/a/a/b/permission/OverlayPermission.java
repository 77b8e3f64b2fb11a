/*
 * Models the screen-overlay permission as a non-system permission. needsRequest reports it missing
 * only where the overlay setting is supported and drawing over other apps is not yet allowed.
 */
package d.a.a.a.b.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.util.AppHelpers;

public class OverlayPermission extends Permission {
  public OverlayPermission() {
    super(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, false);
  }

  @Override
  public boolean needsRequest(Context context) {
    return AppHelpers.isOverlayPermissionSupported() && !Settings.canDrawOverlays(context);
  }

  @Override
  public void request(PermissionRequest request) {
    Context context = request.host.getContext();
    // The package URI opens the setting for this app alone, and the request code comes back to the
    // host with the result.
    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
        .setData(Uri.parse("package:" + context.getPackageName()));
    request.host.startForResult(intent, request.requestCode);
  }
}
