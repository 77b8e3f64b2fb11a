/*
 * Stores the app's first open moment once, as UTC epoch milliseconds in shared preferences, and
 * reads it back as a UTC ZonedDateTime. Later launches find the key and keep the original value.
 */
package app.init.firstopen;

import android.app.Application;

import d.a.a.a.b.preference.SettingsStore;
import d.a.a.a.b.preference.SharedPrefsSettingsStore;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Date;

import logging.Logger;

public class FirstOpenTimeInitializer implements AppInitializer {

    @Override
    public void initialize(Application application) {
        SettingsStore settingsStore = SettingsStore.getInstance(application);
        // The store must be the SharedPreferences-backed implementation; any other throws
        // ClassCastException here.
        SharedPrefsSettingsStore sharedPrefsStore = (SharedPrefsSettingsStore) settingsStore;
        if (false == sharedPrefsStore.prefs.contains("pref_key_app_first_open_time")) {
            long appFirstOpenTime = ZonedDateTime.now(ZoneOffset.UTC).toInstant().toEpochMilli();
            // apply writes to disk in the background, but the in-memory value is visible at once,
            // so the read just below sees it.
            sharedPrefsStore.prefs.edit().putLong("pref_key_app_first_open_time", appFirstOpenTime).apply();
        }
        ZonedDateTime firstOpenTime = getFirstOpenTime(settingsStore);
        Logger.log.info("app first open time=%s", firstOpenTime);
    }

    public static ZonedDateTime getFirstOpenTime(SettingsStore settingsStore) {
        // With the key missing, the current time is returned; a stored 0 would yield
        // 1970-01-01T00:00Z.
        long defaultValue = ZonedDateTime.now(ZoneOffset.UTC).toInstant().toEpochMilli();
        long epochMilli = ((SharedPrefsSettingsStore) settingsStore).prefs.getLong("pref_key_app_first_open_time", defaultValue);
        return ZonedDateTime.from(new Date(epochMilli).toInstant()
                .atZone(ZoneOffset.UTC));
    }
}
