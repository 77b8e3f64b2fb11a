/*
 * Defines an on/off switch setting, stored under a fixed key and off by default, whose title and
 * summary come from string resources.
 */
package com.tools.screenshot.screenrecorder.pref;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.SwitchPreferenceCompat;

import com.tools.screenshot.R;

public class StopRecOnScreenOffPreference extends SwitchPreferenceCompat {
    public StopRecOnScreenOffPreference(Context context) {
        super(context);
        initPreference(context);
    }

    public StopRecOnScreenOffPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPreference(context);
    }

    public StopRecOnScreenOffPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPreference(context);
    }

    public StopRecOnScreenOffPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPreference(context);
    }

    /**
     * Every constructor ends here, so the key, off-by-default value, icon and text are the same
     * whether the preference is built from XML or from code.
     */
    public final void initPreference(Context context) {
        setKey("pref_stop_rec_on_screen_off");
        setDefaultValue(Boolean.FALSE);
        setIcon(R.drawable.ic_baseline_power_settings_new_24);
        setTitle(context.getString(R.string.stop_rec_on_screen_off_setting_title));
        setSummary(context.getString(R.string.stop_rec_on_screen_off_setting_summary));
    }
}
