package d.a.a.a.b.preference;

import androidx.preference.TwoStatePreference;

/**
 * Binder for {@link TwoStatePreference}. The value is only applied when the change listener
 * accepts it.
 */
public final class SwitchValueBinder<T extends TwoStatePreference>
    implements PreferenceBinder<T> {
  public final boolean checked;

  public SwitchValueBinder(boolean checked) {
    this.checked = checked;
  }

  @Override
  public void bindValue(T preference, Object newValue) {
    // The change listener runs first. A rejected value leaves the switch unchanged.
    if (preference.callChangeListener(newValue)) {
      // Only "true", in any letter case, checks the switch. Any other text unchecks it.
      preference.setChecked(Boolean.parseBoolean(newValue.toString()));
    }
  }

  @Override
  public void bindDefault(T preference) {
    preference.setChecked(this.checked);
  }
}
