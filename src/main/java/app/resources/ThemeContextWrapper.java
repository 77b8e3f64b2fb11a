/*
 * Applies the saved theme preference to a context and returns that same context, as a
 * ContextDecorator with one shared instance.
 */
package app.resources;

import android.content.Context;

import app.init.ContextDecorator;

import com.zaltaza.library.android.materialcore.ThemePreference;

public class ThemeContextWrapper implements ContextDecorator {

    public static final ThemeContextWrapper INSTANCE = new ThemeContextWrapper();

    @Override
    public Context wrap(Context context) {
        ThemePreference.loadTheme(context).applyTheme(context);
        return context;
    }

}
