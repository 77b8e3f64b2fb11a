package app.update.ui;

import android.app.Activity;
import android.content.IntentSender;

import androidx.lifecycle.Observer;

import com.zaltaza.library.android.commons.update.AppUpdater;

import app.viewmodel.LaunchHost;
import app.update.AppUpdate;
import app.update.UpdateStatus;

import timber.log.Timber;

/**
 * Ready statuses (a flexible update was downloaded) go to onUpdateReady, which installs it. Pending ones
 * start an install here, and the rest get nothing beyond the log line.
 */
public class UpdateStatusObserver implements Observer {

    public final AppUpdater updater;
    public final LaunchHost activityProvider;
    public final int requestCode;

    public UpdateStatusObserver(AppUpdater updater, LaunchHost activityProvider, int requestCode) {
        this.updater = updater;
        this.activityProvider = activityProvider;
        this.requestCode = requestCode;
    }


    @Override
    public void onChanged(Object o) {
        UpdateStatus appUpdateStatus = (UpdateStatus) o;
        Timber.d("appUpdateStatus=%s", appUpdateStatus);
        // Ready is tested first, so a status that is both ready and pending goes to onUpdateReady and
        // no install starts.
        if (appUpdateStatus.isReady()) {
            onUpdateReady(appUpdateStatus);
        } else if (appUpdateStatus.isPending()) {
            // A pending status must carry a non-null update, or reading info throws.
            AppUpdate appUpdate = appUpdateStatus.getUpdate();
            Activity activity = activityProvider.getActivity();
            try {
                updater.appUpdateManager.startUpdateFlowForResult(appUpdate.info, appUpdate.updateType, activity, requestCode);
            } catch (IntentSender.SendIntentException e) {
                // A failed send is logged and swallowed, so the observer keeps receiving later
                // statuses.
                Timber.e(e);
            }
        } else {
            appUpdateStatus.hasFailed();
        }
    }

    /**
     * Installs the downloaded update; the app restarts into the new version.
     */
    public void onUpdateReady(UpdateStatus status) {
        updater.appUpdateManager.completeUpdate();
    }
}
