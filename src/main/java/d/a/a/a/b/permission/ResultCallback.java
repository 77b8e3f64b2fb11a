/*
 * Receives the outcome of a permission request. NO_OP ignores it and is the builder's default.
 */
package d.a.a.a.b.permission;

public interface ResultCallback {
  ResultCallback NO_OP = NoOpCallback::noOp;

  void onResult(PermissionResult result);
}
