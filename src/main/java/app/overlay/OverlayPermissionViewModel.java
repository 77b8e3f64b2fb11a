package app.overlay;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import d.a.a.a.b.permission.Permission;

import java.util.concurrent.atomic.AtomicBoolean;

public class OverlayPermissionViewModel extends ViewModel {

  /**
   * Set once the user dismisses the card.
   */
  public boolean bannerDismissed = false;
  /**
   * Set to true only after a request comes back fully granted; dismissing the card sets
   * bannerDismissed instead.
   */
  public final AtomicBoolean permissionGranted = new AtomicBoolean(false);
  /**
   * The permission the card asks for.
   */
  public final Permission permission = Permission.createOverlayPermission();

  @SuppressLint("StaticFieldLeak")
  public final Context appContext;

  public OverlayPermissionViewModel(Context appContext) {
    this.appContext = appContext;
  }
}
