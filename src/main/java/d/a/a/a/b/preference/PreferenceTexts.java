package d.a.a.a.b.preference;

import android.content.Context;

/**
 * Shared values for all the preferences
 */
public interface PreferenceTexts {

  /**
   * Title shown for this preference, resolved with the given context.
   */
  String getTitle(Context context);

  /**
   * Summary or description for this preference
   *
   * @return summary value
   */
  String getSummary(Context context);
}
