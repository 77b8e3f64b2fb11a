package d.a.a.a.b.permission;

/**
 * No operation callback
 */
public final class NoOpCallback {
  /**
   * Intentionally empty; this method backs ResultCallback.NO_OP.
   */
  public static void noOp(PermissionResult result) {}
}
