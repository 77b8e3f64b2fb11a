package app.init;

import android.content.Context;

/**
 * Wraps a base context, e.g. to apply the app language or theme, in Activity.attachBaseContext.
 */
public interface ContextDecorator {

    Context wrap(Context baseContext);
}
