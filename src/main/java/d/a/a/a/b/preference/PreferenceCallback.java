/*
 * Completes a permission-gated preference change. When the request ends with every permission
 * granted, the handler's pending value is written through the binder. After a denial the
 * preference keeps its old value.
 */
package d.a.a.a.b.preference;

import androidx.preference.Preference;

import d.a.a.a.b.permission.PermissionResult;
import d.a.a.a.b.permission.ResultCallback;

public final class PreferenceCallback implements ResultCallback {
  public final PermissionPreferenceHandler handler;
  public final PreferenceBinder binder;
  public final Preference preference;

  public PreferenceCallback(PermissionPreferenceHandler handler,
      PreferenceBinder binder, Preference preference) {
    this.handler = handler;
    this.binder = binder;
    this.preference = preference;
  }

  @Override
  public final void onResult(PermissionResult result) {

    if (result.isAllGranted()) {
      Object pendingValue = handler.pendingValue;
      // Nothing is applied when no value is pending.
      if (pendingValue != null) {
        binder.bindValue(preference, pendingValue);
      }
    }
  }
}
