/*
 * Supplies two objects for dependency injection. One is the system MediaProjectionManager, looked
 * up from the held Context on every get. The other is a PermissionRequester, built fresh on each
 * call to the static method.
 */
package app.capture2;

import android.content.Context;
import android.media.projection.MediaProjectionManager;

import d.a.a.a.b.permission.PermissionRequester;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaProjectionModule implements Factory<MediaProjectionManager> {

  public final Context context;

  public MediaProjectionModule(Context context) {
    this.context = context;
  }

  /**
   * The system's projection manager; the screen-capture consent and every projection come from
   * it.
   */
  @Override
  public MediaProjectionManager get() {
    // checkNotNull throws a NullPointerException with this message when the Context returns no
    // projection service, so get never returns null.
    return Preconditions.checkNotNull((MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PermissionRequester providePermissionRequester() {
    final PermissionRequester requester = new PermissionRequester();
    Preconditions.checkNotNull(requester, "Cannot return null from a non-@Nullable @Provides method");
    return requester;
  }
}
