/*
 * Builds a switch for recording external audio. Each constructor calls initPreference, which sets
 * the key, icon, texts and a default of true. The static isExternalAudioEnabled reads the same key
 * straight from shared preferences, so callers don't need a preference instance.
 */
package com.tools.screenshot.screenrecorder.settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.SwitchPreferenceCompat;

import com.tools.screenshot.R;

import d.a.a.a.b.preference.SettingsStore;
import d.a.a.a.b.preference.SharedPrefsSettingsStore;

public class RecordAudioPreference extends SwitchPreferenceCompat {

    public RecordAudioPreference(Context context) {
        super(context);
        initPreference(context);
    }

    public RecordAudioPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPreference(context);
    }

    public RecordAudioPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPreference(context);
    }

    public RecordAudioPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPreference(context);
    }

    public final void initPreference(Context context) {
        // This literal is repeated in isExternalAudioEnabled, so the two must stay identical.
        setKey("pref_key_rec_ext_audio");
        setIcon(R.drawable.ic_audiotrack_black_24dp);
        setTitle(context.getString(R.string.record_external_audio));
        setSummary(context.getString(R.string.record_external_audio_summary));
        setDefaultValue(Boolean.TRUE);
    }

    public static boolean isExternalAudioEnabled(Context context) {
        // Assumes the SettingsStore singleton is a SharedPrefsSettingsStore; any other store makes
        // this cast throw ClassCastException. The fallback of true matches setDefaultValue, so a
        // value that was never saved counts as enabled.
        return ((SharedPrefsSettingsStore) SettingsStore.getInstance(context.getApplicationContext()))
                .prefs.getBoolean("pref_key_rec_ext_audio", true);
    }
}
