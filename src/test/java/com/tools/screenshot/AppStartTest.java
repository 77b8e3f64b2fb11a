/*
 * Checks the effects of start-up once Robolectric has created the manifest's application: the
 * stored first-open time, the notification channel, a planted Crashlytics Timber tree, the default
 * event content and a working context wrapper.
 */
package com.tools.screenshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;

import app.events.content.EventContent;
import app.logging.CrashlyticsTree;
import app.util.AppHelpers;

import d.a.a.a.b.preference.SettingsStore;
import d.a.a.a.b.preference.SharedPrefsSettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import timber.log.Timber;

/** J1: the manifest's application builds the graph and runs the start-up steps. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startUpStepsRun() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ScarApp);

        SharedPrefsSettingsStore store = (SharedPrefsSettingsStore) SettingsStore.getInstance(app);
        // The review condition counts its days from this key, so it must already be present after
        // the first launch.
        assertTrue(store.prefs.contains("pref_key_app_first_open_time"));
        assertNotNull(app.getSystemService(NotificationManager.class)
                .getNotificationChannel("scarNotificationChannelId"));
        // Any planted tree of this type satisfies the check, and other trees may be planted beside
        // it.
        assertTrue(Timber.forest().stream().anyMatch(tree -> tree instanceof CrashlyticsTree));
        assertEquals(EventContent.DEFAULT, AppHelpers.eventContent);
        assertNotNull(ScarApp.contextWrapper.wrap(app));
    }
}
