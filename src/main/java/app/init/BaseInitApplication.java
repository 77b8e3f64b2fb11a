/*
 * Application base that hands itself to the initializer set once the superclass onCreate has run.
 */
package app.init;

import app.init.firstopen.AppInitializerSet;

import dagger.android.DaggerApplication;

public abstract class BaseInitApplication extends DaggerApplication {

    public AppInitializerSet initializer;

    @Override
    public void onCreate() {
        super.onCreate();
        initializer.initialize(this);
    }
}
