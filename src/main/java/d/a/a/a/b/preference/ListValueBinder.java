/*
 * Sets a ListPreference's value from an accepted change, or resets it to the fixed default given
 * at construction.
 */
package d.a.a.a.b.preference;

import androidx.preference.ListPreference;

/**
 * Binder for a Preference List
 */
public final class ListValueBinder<T extends ListPreference>
    implements PreferenceBinder<T> {
  public final String value;

  public ListValueBinder(String value) {
    this.value = value;
  }

  @Override
  public void bindValue(T preference, Object newValue) {
    // Whatever object arrives is stored as its toString form.
    preference.setValue(newValue.toString());
  }

  @Override
  public void bindDefault(T preference) {
    preference.setValue(value);
  }
}
