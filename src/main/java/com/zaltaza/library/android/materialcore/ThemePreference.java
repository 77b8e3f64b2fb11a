/*
 * A list preference for the app's night-mode theme, saved under "pref_app_theme". It offers Dark,
 * Light and one automatic mode: follow-system or battery-based, chosen by
 * AppHelpers.isFollowSystemThemeSupported. bindThemePreference attaches a listener that applies a
 * newly chosen mode through AppCompatDelegate straight away. loadTheme reads the stored value
 * directly from shared preferences, without building the preference.
 */
package com.zaltaza.library.android.materialcore;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.Preference;

import app.util.AppHelpers;

import d.a.a.a.b.preference.SettingsStore;
import d.a.a.a.b.preference.SharedPrefsSettingsStore;
import app.ui.icon.Icon;
import app.ui.icon.ResourceIcon;
import com.example.library.android.materialcore.ThemeMode;
import com.tools.screenshot.R;

import com.zaltaza.library.android.commons.app.BasePreferenceFragment;
import com.zaltaza.library.android.commons.preferences.AbstractListPreference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ThemePreference extends AbstractListPreference<ThemeMode> {

    public ThemePreference(Context context) {
        super(context);
    }

    public ThemePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThemePreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ThemePreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Computed once when the class loads; getItems makes the same check, so the default is always
     * the first item in the list.
     */
    public static final ThemeMode defaultTheme = AppHelpers.isFollowSystemThemeSupported() ? ThemeMode.FOLLOW_SYSTEM : ThemeMode.AUTO_BATTERY;

    public static void bindThemePreference(BasePreferenceFragment preferenceFragment) {
        // Expects the fragment's screen to contain a ThemePreference under this key.
        ThemePreference themePreference = preferenceFragment.getPreference("pref_app_theme", ThemePreference.class);
        themePreference.setOnPreferenceChangeListener((preference, newValue) -> onThemeChanged(themePreference, preference, newValue));
    }

    public static boolean onThemeChanged(ThemePreference themePreference, Preference p, Object newValue) {
        // The new value is matched against item summaries, and an unknown value falls back to the
        // default theme's night mode. Returning true lets the preference save the value.
        AppCompatDelegate.setDefaultNightMode(themePreference.findItem(p.getContext(), newValue.toString()).nightMode);
        return true;
    }

    public static ThemeMode loadTheme(Context context) {
        SettingsStore settingsStore = SettingsStore.getInstance(context);
        // Stored values are compared as the string form of ThemeMode.value, and getString returns
        // the default's string form when nothing is stored.
        String themeValue = String.valueOf(defaultTheme.value);
        // The cast requires SettingsStore.getInstance to return a SharedPrefsSettingsStore; any
        // other store type would throw ClassCastException here.
        themeValue = ((SharedPrefsSettingsStore) settingsStore).prefs.getString("pref_app_theme", themeValue);
        // All ThemeMode values are searched, not only those getItems offers, so a stored mode
        // missing from the current list is still returned.
        for (ThemeMode value : ThemeMode.values()) {
            if (String.valueOf(value.value).equals(themeValue)) {
                return value;
            }
        }
        return defaultTheme;
    }

    public ThemeMode getDefaultTheme() {
        return defaultTheme;
    }

    @Override
    public ThemeMode getDefaultItem(Context context) {
        return getDefaultTheme();
    }

    @Override
    public List<ThemeMode> getItems(Context context) {
        List<ThemeMode> items = new ArrayList<>();
        // Only one of the two automatic modes is offered, and it is the same one defaultTheme
        // picks.
        items.add(AppHelpers.isFollowSystemThemeSupported() ? ThemeMode.FOLLOW_SYSTEM : ThemeMode.AUTO_BATTERY);
        items.addAll(Arrays.asList(ThemeMode.DARK, ThemeMode.LIGHT));
        return items;
    }

    @Override
    public Icon getIconProvider() {
        return new ResourceIcon(R.drawable.ic_baseline_style_24);
    }

    @Override
    public String getKey(Context context) {
        return "pref_app_theme";
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.theme);
    }
}
