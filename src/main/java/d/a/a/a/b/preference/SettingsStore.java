/*
 * Key-value store for settings with string, int and point accessors, reached through one
 * process-wide instance. get passes the application context to getInstance. getInstance creates a
 * SharedPrefsSettingsStore on first use under a class lock. Later calls return that instance
 * whatever context they pass.
 */
package d.a.a.a.b.preference;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;

/**
 * Persistent store for settings data
 */
public abstract class SettingsStore {
  /**
   * Shared instance, created lazily by getInstance.
   */
  @SuppressLint("StaticFieldLeak")
  public static SettingsStore instance;
  public final Context context;

  public SettingsStore(Context context) {
    this.context = context;
  }

  public static SettingsStore get(Context context) {
    return getInstance(context.getApplicationContext());
  }

  public static SettingsStore getInstance(Context context) {
    synchronized (SettingsStore.class) {
      if (instance == null) {
        instance = new SharedPrefsSettingsStore(context);
      }
    }
    return instance;
  }

  public abstract String getString(String key, String defaultValue);

  public abstract void putString(String key, String value);

  public abstract int getInt(String key, int defaultValue);

  public abstract Point getPoint(String key, Point defaultValue);

  public abstract void putPoint(String key, Point size);

  /**
   * Convenience overload that packs width and height into a new Point for the abstract putPoint.
   */
  public void putPoint(String key, int width, int height) {
    Point point = new Point();
    point.x = width;
    point.y = height;
    this.putPoint(key, point);
  }
}
