package app.capture2;

import android.media.projection.MediaProjectionManager;

import d.a.a.a.b.permission.PermissionRequester;
import d.g.b.c.f0.h_2;

public final class MediaProjectionModule implements e.b.c_2<MediaProjectionManager> {

  /**
   * Returns a new PermissionRequester on each call, checked against the non-null provider
   * contract.
   */
  public static PermissionRequester provideProjectionRequest() {
    final PermissionRequester requester = new PermissionRequester();
    h_2.A(requester, "Cannot return null from a non-@Nullable @Provides method");
    return requester;
  }
}
