package d.a.a.a.b.preference;

import androidx.preference.Preference;

/**
 * Binds values to a preference
 */
public interface PreferenceBinder<T extends Preference> {

  /**
   * Applies a chosen value once permissions allow it.
   */
  void bindValue(T preference, Object newValue);

  /**
   * Shown while permissions are still missing.
   */
  void bindDefault(T preference);
}
