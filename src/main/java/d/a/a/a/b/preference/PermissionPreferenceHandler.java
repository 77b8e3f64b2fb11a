/*
 * Gates a preference change behind permissions. bind installs a change listener for this purpose.
 * While any listed permission still needs a request, the listener rejects the change, remembers
 * the value and starts a STOP_AFTER_FIRST_DENY request. PreferenceCallback later applies the
 * remembered value if everything is granted. When nothing needs a request, the change goes to the
 * listener set before bind, or is accepted if there was none.
 */
package d.a.a.a.b.preference;

import androidx.preference.Preference;

import app.util.AppHelpers;

import d.a.a.a.b.permission.Permission;
import d.a.a.a.b.permission.PermissionPolicy;
import d.a.a.a.b.permission.PermissionRequest;
import d.a.a.a.b.permission.PermissionRequester;
import app.viewmodel.LaunchHost;

import java.util.Collection;

public class PermissionPreferenceHandler {
  public final PermissionRequester requester;
  /**
   * The last value the user tried to set. Each change overwrites it, and PreferenceCallback reads
   * it when the request finishes.
   */
  public Object pendingValue;

  public PermissionPreferenceHandler(PermissionRequester requester) {
    this.requester = requester;
  }

  public static boolean onPreferenceChange(PermissionPreferenceHandler handler,
      Collection<Permission> permissions, LaunchHost host, PreferenceBinder binder,
      Preference preference,
      int requestCode, Preference.OnPreferenceChangeListener previousCallback, Preference pref,
      Object newValue) {

    // Stored before the check so the callback always sees the latest attempted value.
    handler.pendingValue = newValue;

    boolean hasRequest = com.google.common.collect.FluentIterable.from(permissions)
        .anyMatch(permission -> AppHelpers.needsRequest(pref.getContext(), permission));

    if (hasRequest) {
      PermissionRequester requester = handler.requester;
      PermissionRequest.Builder builder = PermissionRequest.builder();
      builder.host = host;
      builder.callback = new PreferenceCallback(handler, binder, preference);
      builder.requestCode = requestCode;
      builder.permissions.addAll(permissions);
      builder.policy = PermissionPolicy.STOP_AFTER_FIRST_DENY;
      requester.start(builder.build());
      // Returning false keeps the old value for now. The binder sets the new one later if every
      // permission is granted.
      return false;
    } else if (previousCallback != null) {
      // Chains to the listener present before bind, so its decision still applies once permissions
      // are in place.
      return previousCallback.onPreferenceChange(pref, newValue);
    } else {
      return true;
    }
  }

  /**
   * Bind a permission to a preference
   *
   * @param preference preference
   * @param binder binder for the preference value
   * @param permissions to bind into the preference
   * @param requestCode request code
   * @param host launch host
   */
  public static <T extends Preference>
  PermissionPreferenceHandler bind(T preference, PreferenceBinder<T> binder,
      Collection<Permission> permissions, int requestCode, LaunchHost host) {
    PermissionPreferenceHandler handler =
        new PermissionPreferenceHandler(new PermissionRequester());

    // If any permission is already missing at bind time, the shown value is reset to the binder's
    // default. For example, a switch returns to the checked state given to its SwitchValueBinder.
    boolean hasRequest = com.google.common.collect.FluentIterable.from(permissions)
        .anyMatch(permission -> AppHelpers.needsRequest(preference.getContext(), permission));
    if (hasRequest) {
      binder.bindDefault(preference);
    }

    //Override preference
    Preference.OnPreferenceChangeListener prevCallback = preference.getOnPreferenceChangeListener();
    // The lambda captures this handler and the previous listener, so each bind call has its own
    // requester and pending value.
    preference.setOnPreferenceChangeListener(
        (pref, newValue) -> onPreferenceChange(handler, permissions, host, binder,
            preference, requestCode, prevCallback, pref, newValue));
    return handler;
  }
}
