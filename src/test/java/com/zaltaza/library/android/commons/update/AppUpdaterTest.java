/*
 * Checks how AppUpdater picks an update type from a FakeAppUpdateManager's staleness and allowed
 * types, and that resuming reports a finished flexible download as ready. info builds an
 * AppUpdateInfo offering version 2 with a given staleness and, optionally, a single allowed type.
 * typeFor passes that info to createAvailableUpdate on a new updater and returns the chosen type,
 * or null when no update is offered.
 */
package com.zaltaza.library.android.commons.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The update type from staleness (flexible from 30 days, immediate from 90) and the resume check. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdaterTest {

    static AppUpdateInfo info(Integer stalenessDays, Integer onlyType) {
        FakeAppUpdateManager fake = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        if (onlyType == null) {
            // With no type given, the fake is told only that version 2 is available.
            fake.setUpdateAvailable(2);
        } else {
            fake.setUpdateAvailable(2, onlyType);
        }
        // A null staleness leaves the fake reporting none.
        fake.setClientVersionStalenessDays(stalenessDays);
        return fake.getAppUpdateInfo().getResult();
    }

    static Integer typeFor(AppUpdateInfo info) {
        // A fresh fake backs the updater; the info argument carries the staleness and allowed
        // types.
        AppUpdater updater = new AppUpdater(new FakeAppUpdateManager(RuntimeEnvironment.getApplication()));
        app.update.AppUpdate update = updater.createAvailableUpdate(info);
        return update == null ? null : update.updateType;
    }

    @Test
    public void updateTypeFromStaleness() {
        // The boundaries: 29 days or unknown staleness gives no update, 30 through 89 gives
        // flexible, and 90 gives immediate.
        assertNull(typeFor(info(29, null)));
        assertNull(typeFor(info(null, null)));
        assertEquals(Integer.valueOf(AppUpdateType.FLEXIBLE), typeFor(info(30, null)));
        assertEquals(Integer.valueOf(AppUpdateType.FLEXIBLE), typeFor(info(89, null)));
        assertEquals(Integer.valueOf(AppUpdateType.IMMEDIATE), typeFor(info(90, null)));
    }

    @Test
    public void aStaleUpdateFallsBackToTheAllowedType() {
        // At 90 days immediate would be chosen, but with only flexible allowed flexible is used;
        // at 30 days with only immediate allowed, nothing is offered.
        assertEquals(Integer.valueOf(AppUpdateType.FLEXIBLE), typeFor(info(90, AppUpdateType.FLEXIBLE)));
        assertNull(typeFor(info(30, AppUpdateType.IMMEDIATE)));
    }

    @Test
    public void resumeReportsADownloadedUpdateAsReady() {
        FakeAppUpdateManager fake = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        fake.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        // A null activity and request code 301 only start the fake's flow; the next calls take it
        // through acceptance and a complete download.
        fake.startUpdateFlowForResult(fake.getAppUpdateInfo().getResult(), AppUpdateType.FLEXIBLE,
                (android.app.Activity) null, 301);
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        fake.downloadCompletes();
        AppUpdater updater = new AppUpdater(fake);
        updater.handleUpdateInfo(fake.getAppUpdateInfo().getResult());
        // Drains the main looper so any value posted to updateEventData is set before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(updater.updateEventData.getValue().isReady());
    }
}
