/*
 * At application start, reads the saved theme preference and makes its night mode AppCompat's
 * default for activities created afterwards.
 */
package app.resources;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import app.init.firstopen.AppInitializer;

import com.zaltaza.library.android.materialcore.ThemePreference;

public class ThemeInitializer implements AppInitializer {

    @Override
    public void initialize(Application application) {
        AppCompatDelegate.setDefaultNightMode(ThemePreference.loadTheme(application).nightMode);
    }


}
