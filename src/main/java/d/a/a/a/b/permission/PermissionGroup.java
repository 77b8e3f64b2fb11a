/*
 * Bundles several system permissions into one entry so they can be asked for together. The builder
 * creates one whenever two or more system permissions are requested.
 */
package d.a.a.a.b.permission;

import android.content.Context;

import app.util.AppHelpers;

import java.util.List;

/**
 * System based permission group
 */
public class PermissionGroup extends Permission {
  public final List<Permission> permissions;

  public PermissionGroup(List<Permission> permissions) {
    // The group's name is the list's toString, and the group itself counts as a system permission.
    super(permissions.toString(), true);
    this.permissions = permissions;
  }

  @Override
  public List<String> getNames() {
    return AppHelpers.collectNames(this.permissions);
  }

  @Override
  public List<Permission> getPermissions() {
    return this.permissions;
  }

  @Override
  public boolean needsRequest(Context context) {
    // Needs a request unless AppHelpers reports every member granted.
    return !AppHelpers.hasAllPermissions(context, this.permissions);
  }
}
