/*
 * One runtime system permission, named by its manifest string, that needs a request until
 * AppHelpers reports it granted.
 */
package d.a.a.a.b.permission;

import android.content.Context;

import app.util.AppHelpers;

public class SinglePermission extends Permission {
  public SinglePermission(String name) {
    super(name, true);
  }

  @Override
  public boolean needsRequest(Context context) {
    return !AppHelpers.isPermissionGranted(context, name);
  }
}
