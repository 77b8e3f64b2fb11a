/*
 * Immutable description of one permission request: its entries, the host that launches them, the
 * request code, the result callback and the policy for denials. Builder.build normalizes the list
 * before construction. Non-system entries keep their order, and all system permissions end up as a
 * single trailing entry.
 */
package d.a.a.a.b.permission;

import app.viewmodel.LaunchHost;

import java.util.ArrayList;
import java.util.List;

/**
 * A request to request a list of permissions
 */
public class PermissionRequest {
  /**
   * List of permissions to request
   */
  public final List<Permission> permissions;
  /**
   * Host activity for request
   */
  public final LaunchHost host;
  /**
   * Activity request code
   */
  public final int requestCode;
  /**
   * Result callback
   */
  public final ResultCallback callback;
  /**
   * Individual requesting policy
   */
  public final PermissionPolicy policy;

  PermissionRequest(LaunchHost host, List permissions,
      int requestCode,
      ResultCallback callback,
      PermissionPolicy policy) {
    this.host = host;
    this.permissions = permissions;
    this.requestCode = requestCode;
    this.callback = callback;
    this.policy = policy;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Flattens each entry's names, so a group expands to its members. For example, [overlay,
   * group(camera, audio)] yields overlay, camera, audio in that order.
   */
  public String[] getPermissionNames() {
    List<String> names = new ArrayList<>();

    for (Permission permission : this.permissions) {
      names.addAll(permission.getNames());
    }

    return names.toArray(new String[0]);
  }

  /**
   * Builder for {@link PermissionRequest}
   */
  public static class Builder {
    public List<Permission> permissions;
    public LaunchHost host;
    public int requestCode;
    public PermissionPolicy policy;
    public ResultCallback callback;

    Builder() {
      this.permissions = new ArrayList<>();
    }

    public PermissionRequest build() {
      // A missing policy defaults to REQUEST_ALL.
      if (policy == null) {
        policy = PermissionPolicy.REQUEST_ALL;
      }

      //Process permissions to check for groups
      LaunchHost host = this.host;
      List<Permission> nonSystemPermissions = new ArrayList<>();
      List<Permission> systemPermissions = new ArrayList<>();
      // System entries are flattened through getPermissions, so a group passed in contributes its
      // members rather than itself.
      for (Permission permission : this.permissions) {
        if (permission.systemPermission) {
          systemPermissions.addAll(permission.getPermissions());
        } else {
          nonSystemPermissions.add(permission);
        }
      }

      // A single system permission is appended as is. Two or more are wrapped in one
      // PermissionGroup after all non-system entries. For example, camera, overlay and audio
      // become [overlay, group(camera, audio)].
      int systemPermissionsSize = systemPermissions.size();
      if (systemPermissionsSize == 1) {
        nonSystemPermissions.add(systemPermissions.get(0));
      } else if (systemPermissionsSize > 1) {
        nonSystemPermissions.add(new PermissionGroup(systemPermissions));
      }

      int requestCode = this.requestCode;
      // A null callback becomes NO_OP, so onResult can be called without a null check.
      ResultCallback callback = com.google.common.base.Optional.fromNullable(this.callback).or(ResultCallback.NO_OP);
      PermissionPolicy policy = this.policy;
      return new PermissionRequest(host, nonSystemPermissions, requestCode, callback, policy);
    }
  }
}
