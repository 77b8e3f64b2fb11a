package app.init;

import app.init.firstopen.AppInitializerSet;

import di.application.InjectingApplication;

public abstract class BaseInitApplication extends InjectingApplication {

    public AppInitializerSet initializer;

    @Override
    public void onCreate() {
        // The initializer field is never assigned in this class, so it must be set before this
        // line; keep super.onCreate() first.
        super.onCreate();
        initializer.initialize(this);
    }
}
