package app.update.ui;

import android.app.Activity;
import android.content.IntentSender;

import b.q.p;

import com.zaltaza.library.android.commons.update.AppUpdater;

import app.activity.ActivityProvider;
import app.update.AppUpdate;
import app.update.UpdateStatus;

import l.a.a_2;

/**
 * Subclasses see only ready statuses. Pending ones start an install here, and the rest get nothing
 * beyond the log line.
 */
public abstract class UpdateStatusObserver implements p {

    public final AppUpdater updater;
    public final ActivityProvider activityProvider;
    public final int requestCode;

    public UpdateStatusObserver(AppUpdater updater, ActivityProvider activityProvider, int requestCode) {
        this.updater = updater;
        this.activityProvider = activityProvider;
        this.requestCode = requestCode;
    }


    @Override
    public void a(Object o) {
        UpdateStatus appUpdateStatus = (UpdateStatus) o;
        a_2.d.l("appUpdateStatus=%s", appUpdateStatus);
        // Ready is tested first, so a status that is both ready and pending goes to onStatus and
        // no install starts.
        if (appUpdateStatus.isReady()) {
            onStatus(appUpdateStatus);
        } else if (appUpdateStatus.isPending()) {
            // A pending status must carry a non-null update, or reading info throws.
            AppUpdate appUpdate = appUpdateStatus.getUpdate();
            Activity activity = activityProvider.getActivity();
            try {
                updater.appUpdateManager.d(appUpdate.info, appUpdate.updateType, activity, requestCode);
            } catch (IntentSender.SendIntentException e) {
                // A failed send is logged and swallowed, so the observer keeps receiving later
                // statuses.
                a_2.d.e(e);
            }
        } else {
            appUpdateStatus.hasFailed();
        }
    }

    public abstract void onStatus(UpdateStatus status);
}
