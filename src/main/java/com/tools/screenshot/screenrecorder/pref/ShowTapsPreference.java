/*
 * Adds a settings row that stores no value and, when clicked, starts the app named by its settings
 * intent. onShowTapsClicked logs a fixed show_taps event. removeIfUnavailable drops the row from a
 * fragment's screen when that intent cannot be resolved, so the row only appears where a click has
 * somewhere to go.
 */
package com.tools.screenshot.screenrecorder.pref;

import app.util.AppHelpers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.tools.screenshot.R;

import app.events.item.ContentItem;
import app.intent.ActivityIntentRequest;
import app.intent.LaunchAppIntent;
import app.ui.preferences.taps.ShowTapsRemoveConsumer;
import app.ui.preferences.taps.ShowTapsClickListener;

import java.util.Optional;

public class ShowTapsPreference extends Preference {

    public ActivityIntentRequest<Object> settingsIntent;

    public ShowTapsPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Not persistent, so no value is saved under the key; the key is what lets
        // removeIfUnavailable find the row.
        setPersistent(false);
        setKey("pref_show_taps");
        setIcon(R.drawable.ic_baseline_touch_app_24);
        setTitle(context.getString(R.string.show_taps_setting_title));
        setSummary(context.getString(R.string.show_taps_setting_summary));
        // Keep this intent string equal to the one checked in removeIfUnavailable.
        settingsIntent = new LaunchAppIntent(context, "ab.system.settings");
        setOnPreferenceClickListener(ShowTapsClickListener.INSTANCE);
    }

    public static void removeIfUnavailable(PreferenceFragmentCompat fragment) {
        Context context = fragment.requireContext();
        // ShowTapsRemoveConsumer is applied only when that intent cannot be resolved and the
        // preference exists.
        if (!new LaunchAppIntent(context, "ab.system.settings").canResolve(context)) {
            // findPreference returns null when the key is absent, which the Optional turns into a
            // no-op.
            Optional.ofNullable(fragment.findPreference("pref_show_taps"))
                    .ifPresent(new ShowTapsRemoveConsumer(fragment));
        }
    }

    /**
     * Always returns true; the event name is fixed rather than taken from any preference value.
     */
    public static boolean onShowTapsClicked(Preference preference) {
        Context context = preference.getContext();
        ContentItem item = ContentItem.preference();
        item.itemName = "show_taps";
        AppHelpers.logEvent(context, item);
        return true;
    }

    @Override
    public void onClick() {
        // settingsIntent is set in the constructor, so a click always has an intent to start.
        settingsIntent.start(getContext());
    }

    /**
     * Takes the row off the screen; ShowTapsRemoveConsumer calls this only when the settings
     * intent cannot be resolved.
     */
    public static void removeFromScreen(PreferenceFragmentCompat fragment, Preference preference) {
        fragment.getPreferenceScreen().removePreference(preference);
    }
}
