package app.overlay;

import android.annotation.SuppressLint;
import android.content.Context;

import b.q.v;

import java.util.concurrent.atomic.AtomicBoolean;

public class OverlayPermissionViewModel extends v {

  /**
   * Set once the user dismisses the card.
   */
  public boolean permissionGranted = false;
  /**
   * Set to true only after a request comes back fully granted; dismissing the card sets
   * permissionGranted instead.
   */
  public final AtomicBoolean grantedFlag = new AtomicBoolean(false);

  @SuppressLint("StaticFieldLeak")
  public final Context appContext;

  public OverlayPermissionViewModel(Context appContext) {
    this.appContext = appContext;
  }
}
