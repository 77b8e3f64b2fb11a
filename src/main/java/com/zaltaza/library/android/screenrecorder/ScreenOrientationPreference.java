/*
 * A list preference for screen orientation, saved under "pref_screen_orientation". It offers every
 * ScreenOrientation value, with AUTO as the default. loadOrientation reads the stored choice from
 * shared preferences through the application context and maps it back to a ScreenOrientation,
 * without building the preference.
 */
package com.zaltaza.library.android.screenrecorder;

import android.content.Context;
import android.util.AttributeSet;

import d.a.a.a.b.preference.SettingsStore;
import d.a.a.a.b.preference.SharedPrefsSettingsStore;
import app.ui.icon.Icon;
import app.ui.icon.ResourceIcon;
import com.example.library.android.screenrecorder.ScreenOrientation;
import com.google.common.base.Optional;
import com.tools.screenshot.R;

import com.zaltaza.library.android.commons.preferences.AbstractListPreference;

import java.util.Arrays;
import java.util.List;

public class ScreenOrientationPreference extends AbstractListPreference<ScreenOrientation> {

    public ScreenOrientationPreference(Context context) {
        super(context);
    }

    public ScreenOrientationPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScreenOrientationPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScreenOrientationPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static final ScreenOrientation defaultOrientation = ScreenOrientation.AUTO;

    public static ScreenOrientation loadOrientation(Context context) {
        SettingsStore settingsStore = SettingsStore.getInstance(context.getApplicationContext());
        String orientationValue = String.valueOf(defaultOrientation.value);
        // As in the theme lookup, this cast requires the store to be a SharedPrefsSettingsStore.
        orientationValue = ((SharedPrefsSettingsStore) settingsStore).prefs.getString("pref_screen_orientation", orientationValue);
        ScreenOrientation result = null;
        // The loop keeps going after a match, so if two constants shared a string form the last
        // one would win. When nothing matches, result stays null and Optional falls back to AUTO.
        for (ScreenOrientation orientation : ScreenOrientation.values()) {
            if (String.valueOf(orientation.value).equals(orientationValue)) {
                result = orientation;
            }
        }
        return Optional.fromNullable(result).or(defaultOrientation);
    }

    public ScreenOrientation getDefaultOrientation() {
        return defaultOrientation;
    }

    @Override
    public ScreenOrientation getDefaultItem(Context context) {
        return getDefaultOrientation();
    }

    @Override
    public List<ScreenOrientation> getItems(Context context) {
        // Every enum constant is listed in declaration order, so adding a constant adds an entry.
        return Arrays.asList(ScreenOrientation.values());
    }

    @Override
    public Icon getIconProvider() {
        return new ResourceIcon(R.drawable.ic_baseline_screen_rotation_24);
    }

    @Override
    public String getKey(Context context) {
        return "pref_screen_orientation";
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.screen_orientation);
    }
}
