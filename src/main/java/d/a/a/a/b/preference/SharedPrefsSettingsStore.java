/*
 * SettingsStore backed by the default SharedPreferences. Strings and ints pass straight through.
 * Points are saved as one string of x and y joined by '#', written asynchronously with apply.
 */
package d.a.a.a.b.preference;

import app.util.AppHelpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;

public class SharedPrefsSettingsStore extends SettingsStore {
  public final SharedPreferences prefs;

  public SharedPrefsSettingsStore(Context context) {
    super(context);
    this.prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context);
  }

  @Override
  public int getInt(String key, int defaultValue) {
    return this.prefs.getInt(key, defaultValue);
  }

  @Override
  public Point getPoint(String key, Point defaultValue) {
    // The caller's default Point is filled in and returned, so it is modified rather than copied.
    // If only y fails to parse, x has already been written into it.
    Point point = defaultValue;
    String pos = this.prefs.getString(key, "");
    if (!pos.isEmpty()) {
      // For example, "320#480" yields x=320 and y=480. Any other number of parts, such as "320#",
      // is logged and the default comes back untouched.
      String[] split = pos.split("#");
      if (split.length == 2) {
        try {
          point.x = Integer.parseInt(split[0]);
          point.y = Integer.parseInt(split[1]);
        } catch (NumberFormatException e) {
          timber.log.Timber.e(e);
        }
      } else {
        AppHelpers.logWarning("Invalid pos=%s for pref=%s", pos, key);
      }
    }
    return point;
  }

  @Override
  public void putPoint(String key, Point size) {
    // Written as x#y, so (320, 480) becomes "320#480", the format getPoint parses.
    this.prefs.edit().putString(key, size.x + "#" + size.y).apply();
  }

  @Override
  public String getString(String key, String defaultValue) {
    return this.prefs.getString(key, defaultValue);
  }

  @Override
  public void putString(String key, String value) {
    this.prefs.edit().putString(key, value).apply();
  }
}
