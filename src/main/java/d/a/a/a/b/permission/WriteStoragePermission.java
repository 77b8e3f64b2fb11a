/*
 * Write-storage permission flagged as non-system, so the builder keeps it out of groups. It needs
 * a request only without scoped storage and while the permission is not granted.
 */
package d.a.a.a.b.permission;

import android.Manifest;
import android.content.Context;

import app.util.AppHelpers;

public class WriteStoragePermission extends Permission {
  public WriteStoragePermission() {
    super(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
  }

  @Override
  public boolean needsRequest(Context context) {
    return !AppHelpers.isScopedStorage()
        && !AppHelpers.isPermissionGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
  }
}
