package com.tools.screenshot;

import app.init.BaseInitApplication;
import app.init.ContextDecorator;
import app.init.ContextWrapperChain;
import app.injection.AppComponent;
import app.language.LocaleContextWrapper;
import app.resources.ThemeContextWrapper;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

/**
 * The application: builds the object graph and runs the start-up steps (BaseInitApplication).
 */
public class ScarApp extends BaseInitApplication {

    /**
     * Applies the app's language and theme to the base context of every activity.
     */
    public static ContextDecorator contextWrapper =
            new ContextWrapperChain(LocaleContextWrapper.INSTANCE, ThemeContextWrapper.INSTANCE);

    @Override
    public AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return new AppComponent(this);
    }
}
