/*
 * Shows the screen-recorder settings from an XML resource and adjusts them once the host activity
 * exists. It removes the quality choice when there are fewer than two qualities. It binds the
 * countdown preference's permission handler under request code 202 and drops the show-taps option
 * where it is unavailable. It also hooks a listener onto the hide-floating-button switch.
 * onActivityResult routes the result for code 202 back to the stored countdown handler so its
 * pending request can continue.
 */
package com.tools.screenshot.screenrecorder.settings;

import android.content.Intent;
import android.os.Bundle;

import com.tools.screenshot.R;
import com.tools.screenshot.screenrecorder.countdown.CountdownDurationPreference;
import com.tools.screenshot.screenrecorder.pref.ShowTapsPreference;
import com.tools.screenshot.screenrecorder.quality.RecordingQualityPreference;
import com.tools.screenshot.service.trigger.floating.HideFloatingButtonPreference;
import com.tools.screenshot.settings.BaseSettingsFragment;

import app.ui.title.TextToolbarTitle;
import app.ui.title.ToolbarTitle;
import d.a.a.a.b.preference.PermissionPreferenceHandler;
import app.service.trigger.listener.HideFloatingButtonPreferenceListener;
import common.AppUtils;

import java.util.Objects;

public class ScreenRecorderSettingsFragment extends BaseSettingsFragment {

    public PermissionPreferenceHandler countdownPermissionHandler;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences_screen_recorder, rootKey);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A single quality option leaves nothing to choose from
        if (RecordingQualityPreference.qualities.size() < 2) {
            // requireNonNull makes a missing key in the XML fail here instead of passing null to
            // removePreference.
            getPreferenceScreen().removePreference(Objects.requireNonNull(findPreference("pref_key_screen_rec_quality")));
        }
        // The handler is kept in a field because onActivityResult needs its requester later; it
        // stays null until this line runs.
        countdownPermissionHandler = CountdownDurationPreference.bindPermissionHandler(this, 202);
        ShowTapsPreference.removeIfUnavailable(this);
        // Typed lookup by key, so the change listener is attached to a
        // HideFloatingButtonPreference rather than a plain Preference.
        HideFloatingButtonPreference hideFloatingButtonInRecording = requirePreference("pref_hide_floating_button_in_rec", HideFloatingButtonPreference.class);
        hideFloatingButtonInRecording.setOnPreferenceChangeListener(new HideFloatingButtonPreferenceListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 202 is the request code handed to the countdown preference
        if (requestCode == 202) {
            // Resumes whatever request the countdown handler left pending before the system result
            // came back.
            countdownPermissionHandler.requester.continueAfterResult();
        }
    }

    @Override
    public ToolbarTitle getToolbarConfig() {
        return new TextToolbarTitle(R.string.screen_recorder);
    }

    @Override
    public void finishHost() {
        AppUtils.finishHostActivity(this);
    }
}
