package d.a.a.a.b.permission;

import android.content.Context;

/**
 * Placeholder everything is granted class
 */
public class LegacyOverlayPermission extends OverlayPermission {
  /**
   * Chosen where overlays are unsupported, so nothing is ever requested.
   */
  @Override
  public boolean needsRequest(Context context) {
    return false;
  }
}
