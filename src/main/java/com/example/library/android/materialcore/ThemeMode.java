package com.example.library.android.materialcore;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import com.tools.screenshot.R;

import d.a.a.a.b.preference.PreferenceTexts;

/**
 * The app's theme choices. {@code value} identifies a mode in the preferences (stored as its string
 * form, which is also the summary); {@code nightMode} is the AppCompat night mode it stands for.
 */
public enum ThemeMode implements PreferenceTexts {
    FOLLOW_SYSTEM(0, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, R.string.auto),
    AUTO_BATTERY(1, AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY, R.string.auto),
    DARK(2, AppCompatDelegate.MODE_NIGHT_YES, R.string.dark),
    LIGHT(3, AppCompatDelegate.MODE_NIGHT_NO, R.string.light);

    public final int value;
    public final int nightMode;
    public final int titleResId;

    ThemeMode(int value, int nightMode, int titleResId) {
        this.value = value;
        this.nightMode = nightMode;
        this.titleResId = titleResId;
    }

    /** Makes this mode the app's night mode; AppCompat applies it to the context's activities. */
    public void applyTheme(Context context) {
        AppCompatDelegate.setDefaultNightMode(nightMode);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(titleResId);
    }

    @Override
    public String getSummary(Context context) {
        return String.valueOf(value);
    }
}
