/*
 * A Dagger factory whose get() builds a new CrashlyticsTree on every call; Holder keeps one shared
 * factory instance.
 */
package app.logging;

public final class CrashlyticsTreeProvider
    implements dagger.internal.Factory
{

  public static final class Holder {
    public static final CrashlyticsTreeProvider INSTANCE =
        new CrashlyticsTreeProvider();
  }

  @Override
  public Object get() {
    return new CrashlyticsTree();
  }
}
