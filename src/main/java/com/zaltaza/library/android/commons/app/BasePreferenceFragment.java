package com.zaltaza.library.android.commons.app;

import android.content.Context;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import dagger.android.support.AndroidSupportInjection;

/**
 * Preference screen injected by dagger-android in onAttach, with typed preference lookups.
 */
public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    /** The preference with this key cast to type, or null when the screen has none. */
    public <T extends Preference> T getPreference(String key, Class<T> type) {
        return type.cast(findPreference(key));
    }

    /** Like getPreference, but a missing preference throws IllegalStateException. */
    public <T extends Preference> T requirePreference(String key, Class<T> type) {
        T preference = getPreference(key, type);
        if (preference == null) {
            throw new IllegalStateException("Missing preference key=" + key);
        }
        return preference;
    }

    /** The preference whose key is the string keyRes; a missing one throws IllegalStateException. */
    public Preference requirePreference(int keyRes) {
        return requirePreference(requireContext().getString(keyRes), Preference.class);
    }
}
