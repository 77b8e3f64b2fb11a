package d.a.a.a.b.permission;

/**
 * How a {@link PermissionRequest} walks its permissions after a denial.
 */
public enum PermissionPolicy {
  REQUEST_ALL,
  STOP_AFTER_FIRST_DENY;

  public boolean stopsAfterDeny() {
    return this == STOP_AFTER_FIRST_DENY;
  }
}
