/*
 * Inflates the floating button settings from XML. Once the activity exists, it attaches
 * HideFloatingButtonPreference.onHideChange as the hide switch's change listener, passing this
 * fragment so the handler can look for the capture service.
 */
package com.tools.screenshot.service.trigger.floating;

import android.os.Bundle;

import app.util.AppHelpers;

import com.zaltaza.library.android.commons.app.BasePreferenceFragment;
import com.tools.screenshot.R;

public class FloatingButtonSettingsFragment extends BasePreferenceFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppHelpers.logFragmentSetUp(this);

        // The listener is attached here rather than inside the preference because the handler
        // needs the fragment. The switch already exists at this point, since onCreatePreferences
        // runs during onCreate.
        getPreference("pref_hide_floating_button_in_rec", HideFloatingButtonPreference.class)
                .setOnPreferenceChangeListener((preference, newValue) -> HideFloatingButtonPreference.onHideChange(this, preference, newValue));
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.preferences_floating_btn);
    }
}
