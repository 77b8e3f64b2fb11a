/*
 * Base type for anything the app asks the user to grant, carrying a name and a systemPermission
 * flag. PermissionRequest.Builder merges entries flagged as system into one group, while
 * non-system entries keep their own place in the request. Subclasses decide needsRequest. The
 * default request wraps this permission in a fresh REQUEST_ALL request and hands it to the host.
 */
package d.a.a.a.b.permission;

import android.Manifest;
import android.content.Context;

import app.util.AppHelpers;

import java.util.Collections;
import java.util.List;

public abstract class Permission {
  public final String name;
  public final boolean systemPermission;

  public Permission(String name, boolean systemPermission) {
    this.name = name;
    this.systemPermission = systemPermission;
  }

  /**
   * Where the overlay setting is unsupported, this falls back to LegacyOverlayPermission, whose
   * needsRequest is always false.
   */
  public static Permission createOverlayPermission() {
    return AppHelpers.isOverlayPermissionSupported() ? new OverlayPermission() : new LegacyOverlayPermission();
  }

  /**
   * Only camera, read storage, record audio and write storage map to a SinglePermission. Any other
   * name throws IllegalArgumentException.
   */
  public static Permission forName(String permissionName) {
    switch (permissionName) {
      case Manifest.permission.CAMERA:
      case Manifest.permission.READ_EXTERNAL_STORAGE:
      case Manifest.permission.RECORD_AUDIO:
      case Manifest.permission.WRITE_EXTERNAL_STORAGE:
        return new SinglePermission(permissionName);
      default:
        throw new IllegalArgumentException("Unknown permission=" + permissionName);
    }
  }

  public List<String> getNames() {
    return Collections.singletonList(name);
  }

  public List<Permission> getPermissions() {
    return Collections.singletonList(this);
  }

  public abstract boolean needsRequest(Context context);

  /**
   * Requests only this permission through the host of the given request
   */
  public void request(PermissionRequest request) {
    // Keeps the host, callback and request code but drops the other entries, so the host receives
    // a request for this permission only.
    PermissionRequest.Builder builder = PermissionRequest.builder();
    builder.host = request.host;
    builder.permissions.add(this);
    builder.callback = request.callback;
    builder.requestCode = request.requestCode;
    builder.policy = PermissionPolicy.REQUEST_ALL;
    PermissionRequest newRequest = builder.build();
    request.host.requestPermissions(newRequest);
  }

  @Override
  public String toString() {
    return "Permission{name='" + name + '\''
        + ", systemPermission=" + systemPermission + '}';
  }
}
