package app.resources;

import android.app.Application;

import b.b.k.k_2;

import app.init.firstopen.AppInitializer;

import com.zaltaza.library.android.materialcore.ThemePreference;

public class ThemeInitializer implements AppInitializer {

    @Override
    public void initialize(Application instance) {
        // Passes the stored theme's night mode on once, during app initialization.
        k_2.p(ThemePreference.loadTheme(instance).nightMode);
    }


}
