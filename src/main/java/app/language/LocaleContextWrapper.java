/*
 * Decorates a Context by passing it to LocaleManager.attachBaseContext, so the returned context
 * carries the stored app language.
 */
package app.language;

import android.content.Context;

import app.init.ContextDecorator;

public class LocaleContextWrapper implements ContextDecorator {

  public static final LocaleContextWrapper INSTANCE = new LocaleContextWrapper();

  public LocaleContextWrapper() {
  }

  @Override
  public Context wrap(Context context) {
    return LocaleManager.attachBaseContext(context);
  }
}
