/*
 * Backs the countdown-length setting: a list preference with a "no countdown" entry stored as "0"
 * and entries for 1 to 10 seconds, all saved as strings under one key. getDurationSeconds reads
 * that stored string back as an int for the countdown view. setValue keeps the summary equal to
 * the chosen label. bindPermissionHandler ties the preference in a settings fragment to an
 * overlay-permission handler, and onDurationChanged logs each new choice as an event.
 */
package com.tools.screenshot.screenrecorder.countdown;

import app.util.AppHelpers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.zaltaza.library.android.commons.app.BasePreferenceFragment;
import com.tools.screenshot.R;

import app.events.item.ContentItem;
import app.viewmodel.FragmentLauncher;
import d.a.a.a.b.permission.Permission;
import d.a.a.a.b.preference.ListValueBinder;
import d.a.a.a.b.preference.PermissionPreferenceHandler;
import d.a.a.a.b.preference.SettingsStore;
import d.a.a.a.b.preference.SharedPrefsSettingsStore;
import app.ui.countdown.CountdownDurationChangeListener;

import java.util.Collections;

public class CountdownDurationPreference extends ListPreference {

    public static final String DEFAULT_VALUE = String.valueOf(0);

    public CountdownDurationPreference(Context context) {
        super(context);
        initEntries(context);
    }

    public CountdownDurationPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEntries(context);
    }

    public CountdownDurationPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initEntries(context);
    }

    public CountdownDurationPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initEntries(context);
    }

    public final void initEntries(Context context) {
        // This key string must match the one read in getDurationSeconds and bindPermissionHandler.
        setKey("pref_key_countdown_duration");
        // Ten timed entries plus the zero entry give arrays of 11; index i holds the value
        // String.valueOf(i), so an entry's index equals its number of seconds.
        int entryCount = 10;
        String[] entries = new String[entryCount + 1];
        String[] entryValues = new String[entryCount + 1];
        entries[0] = context.getString(R.string.no_countdown);
        entryValues[0] = DEFAULT_VALUE;
        for (int i = 1; i < entryCount + 1; i++) {
            entries[i] = context.getString(R.string.n_seconds, String.valueOf(i));
            entryValues[i] = String.valueOf(i);
        }
        setEntries(entries);
        setEntryValues(entryValues);
        // The default "0" is the same DEFAULT_VALUE that getDurationSeconds and the
        // ListValueBinder fall back to.
        setDefaultValue(DEFAULT_VALUE);
        setIcon(R.drawable.ic_access_time_black_24dp);
        setTitle(getContext().getString(R.string.countdown));
    }

    public static int getDurationSeconds(Context context) {
        String key = "pref_key_countdown_duration";
        SettingsStore settingsStore = SettingsStore.getInstance(context.getApplicationContext());
        // The cast requires the store singleton to be a SharedPrefsSettingsStore. An unset key
        // yields "0", and a stored value that is not an integer makes parseInt throw
        // NumberFormatException.
        String value = ((SharedPrefsSettingsStore) settingsStore).prefs.getString(key, DEFAULT_VALUE);
        return Integer.parseInt(value);
    }

    @Override
    public void setValue(String value) {
        super.setValue(value);
        // Maps the stored string to its position among the entry values; for example "5" is at
        // index 5, so the summary shows the 5-seconds label.
        int index = findIndexOfValue(value);
        // An index of -1 yields null instead of indexing the entries array set in initEntries.
        setSummary(index != -1 ? getEntries()[index] : null);
    }

    public static PermissionPreferenceHandler bindPermissionHandler(BasePreferenceFragment fragment, int requestCode) {

        // Looks the preference up by the same key that initEntries sets, and expects it to be of
        // this class.
        CountdownDurationPreference durationPreference = fragment.requirePreference(
                "pref_key_countdown_duration", CountdownDurationPreference.class);
        durationPreference.setOnPreferenceChangeListener(CountdownDurationChangeListener.INSTANCE);
        // The handler is bound with the overlay permission only, the caller's request code, and a
        // launcher built on the fragment, with "0" as the binder's default value.
        return PermissionPreferenceHandler.bind(durationPreference,
                new ListValueBinder(DEFAULT_VALUE),
                Collections.singletonList(Permission.createOverlayPermission()),
                requestCode,
                new FragmentLauncher(fragment));
    }

    /**
     * Builds the event name from the raw new value, e.g. "countdown_secs_5" for 5 seconds, and
     * always returns true; the value itself is not checked.
     */
    public static boolean onDurationChanged(Preference preference, Object newValue) {
        Context context = preference.getContext();
        ContentItem item = ContentItem.preference();
        item.itemName = "countdown_secs_" + newValue;
        AppHelpers.logEvent(context, item);
        return true;
    }
}
