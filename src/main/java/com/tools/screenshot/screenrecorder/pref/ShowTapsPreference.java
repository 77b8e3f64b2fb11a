package com.tools.screenshot.screenrecorder.pref;

import support.app.common.tracking.IntentFormatter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.tools.screenshot.R;

import app.events.item.ContentItem;
import app.intent.ActivityIntentRequest;
import app.intent.LaunchAppIntent;
import app.ui.preferences.taps.ShowTapsChangeConsumer;
import app.ui.preferences.taps.ShowTapsEnabledListener;

import j$.util.Optional;

/**
 * Preference that opens an external settings screen through LaunchAppIntent. It logs a "show_taps"
 * event in onShowTapsClicked.
 */
public class ShowTapsPreference extends Preference {

    public ActivityIntentRequest<Object> settingsObserver;

    public ShowTapsPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        w = false;
        c0("pref_show_taps");
        b0(R.drawable.ic_baseline_touch_app_24);
        e0(context.getString(R.string.show_taps_setting_title));
        d0(context.getString(R.string.show_taps_setting_summary));
        // Keep this intent string equal to the one checked in addToFragment.
        settingsObserver = new LaunchAppIntent(context, "ab.system.settings");
        i = ShowTapsEnabledListener.INSTANCE;
    }

    public static void addToFragment(PreferenceFragmentCompat fragment) {
        Context context = fragment.E0();
        // ShowTapsChangeConsumer is applied only when that intent cannot be resolved and the
        // preference exists.
        if (!new LaunchAppIntent(context, "ab.system.settings").isResolvable(context)) {
            Optional.ofNullable(fragment.k("pref_show_taps"))
                    .ifPresent(new ShowTapsChangeConsumer(fragment));
        }
    }

    /**
     * Always returns true.
     */
    public static boolean onShowTapsClicked(Preference preference) {
        Context context = preference.d_5;
        ContentItem item = ContentItem.preference();
        item.name = "show_taps";
        IntentFormatter.logEvent(context, item);
        return true;
    }

    @Override
    public void O() {
        settingsObserver.start(d_5);
    }

    public static void addPreference(PreferenceFragmentCompat fragment, Preference preference) {
        fragment.Z.h.m0(preference);
    }
}
