package d.a.a.a.b.permission;

/**
 * Walks a request's permissions one at a time. index is -1 until start and then points at the
 * current permission.
 */
public class PermissionRequester {
  public PermissionRequest request;
  public int index = -1;

  public final void continueAfterResult() {
    // Before start, or after a start that found everything granted, index is -1 and nothing
    // happens.
    boolean validRequest = this.request != null && this.index != -1;
    if (validRequest) {

      //Does the current permission still need a request
      boolean needsRequest =
          this.request.permissions.get(this.index).needsRequest(this.request.host.getContext());

      //Check policy for stopping after first deny
      boolean stopsAfterDeny = this.request.policy.stopsAfterDeny();

      if (!needsRequest || !stopsAfterDeny) {
        //Continue with the next permission or finish
        this.advance();
      } else {
        this.request.callback.onResult(new PermissionResult(this.request));
      }
    }
  }

  /**
   * Requires start to have set request and an index within range.
   */
  public final void checkCurrent() {
    int index = this.index;
    Permission permission = this.request.permissions.get(index);
    boolean needsRequest = permission.needsRequest(request.host.getContext());
    if (needsRequest) {
      //Request for permission
      permission.request(this.request);
    } else {
      //We already have this permission granted so we advance
      this.advance();
    }
  }

  public final void advance() {
    // The last index is size - 1. Past it, the callback fires once with the whole request.
    boolean hasMore = this.index < this.request.permissions.size() - 1;
    if (hasMore) {
      //Advance a permission
      this.index++;
      // checkCurrent may call advance again, so a run of already granted permissions is skipped
      // through recursion.
      this.checkCurrent();
    } else {
      //We are done all permission are full-filled
      this.request.callback.onResult(new PermissionResult(this.request));
    }
  }

  /**
   * Start permission request
   *
   * @param request request
   */
  public void start(PermissionRequest request) {
    // An empty request is only logged, and the callback never fires.
    if (!request.permissions.isEmpty()) {

      //Do we have the necessary permission
      boolean isAllGranted = app.util.AppHelpers.hasAllPermissions(
          request.host.getContext(), request.permissions);

      if (isAllGranted) {
        // Fires at once and leaves this requester's request and index untouched.
        request.callback.onResult(new PermissionResult(request));
      } else {
        // index must be set before checkCurrent reads it.
        this.index = 0;

        this.request = request;
        this.checkCurrent();
      }
    } else {
      timber.log.Timber.w("No permissions specified in request");
    }
  }
}
