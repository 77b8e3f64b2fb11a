package d.a.a.a.b.permission;

import app.util.AppHelpers;

/**
 * Represents a permission result
 */
public class PermissionResult {

  /**
   * Request for this permission result
   */
  public final PermissionRequest request;

  public PermissionResult(PermissionRequest request) {
    this.request = request;
  }

  /**
   * Is all the permissions granted for this request ?
   *
   * @return true if all granted else false
   */
  public boolean isAllGranted() {
    // Not cached: every call checks again against the host's current context.
    return AppHelpers.hasAllPermissions(request.host.getContext(), request.permissions);
  }
}
