package app.init.firstopen;

import android.app.Application;

import d.a.a.a.b.preference.SettingsStore;
import d.a.a.a.b.preference.SharedPrefsSettingsStore;

import j$.$r8$backportedMethods$utility$Date$toInstant$dispatchHolder;
import j$.time.ZoneOffset;
import j$.time.ZonedDateTime;

import java.util.Date;

import logging.Logger;

public class FirstOpenTimeInitializer implements AppInitializer {

    @Override
    public void initialize(Application application) {
        SettingsStore settingsStore = SettingsStore.getInstance(application);
        // Both casts require a SharedPrefsSettingsStore; any other store throws
        // ClassCastException.
        SharedPrefsSettingsStore sharedPrefsStore = (SharedPrefsSettingsStore) settingsStore;
        // The time is written only when absent, so later launches keep the first recorded time.
        if (false == sharedPrefsStore.preferences.contains("pref_key_app_first_open_time")) {
            long appFirstOpenTime = ZonedDateTime.now(ZoneOffset.UTC).toInstant().toEpochMilli();
            // Stored as UTC epoch millis; apply() updates the in-memory preferences immediately,
            // so the read below sees it.
            sharedPrefsStore.preferences.edit().putLong("pref_key_app_first_open_time", appFirstOpenTime).apply();
        }
        ZonedDateTime firstOpenTime = getFirstOpenTime(settingsStore);
        Logger.log.info("app first open time=%s", firstOpenTime);
    }

    public static ZonedDateTime getFirstOpenTime(SettingsStore settingsStore) {
        // With no stored value, the first open time reads as the current moment.
        long defaultValue = ZonedDateTime.now(ZoneOffset.UTC).toInstant().toEpochMilli();
        long epochMilli = ((SharedPrefsSettingsStore) settingsStore).preferences.getLong("pref_key_app_first_open_time", defaultValue);
        return ZonedDateTime.from($r8$backportedMethods$utility$Date$toInstant$dispatchHolder.toInstant(new Date(epochMilli))
                .atZone(ZoneOffset.UTC));
    }
}
