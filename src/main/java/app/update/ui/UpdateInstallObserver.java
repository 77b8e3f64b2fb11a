/*
 * LiveData observer that takes each AppUpdate it receives and at once starts the Play update flow
 * for it on the host's current activity. The stored request code routes the result back to that
 * activity, and a failed intent send is only logged.
 */
package app.update.ui;

import android.app.Activity;
import android.content.IntentSender;

import androidx.lifecycle.Observer;

import com.zaltaza.library.android.commons.update.AppUpdater;

import app.viewmodel.LaunchHost;
import app.update.AppUpdate;

import timber.log.Timber;

public class UpdateInstallObserver implements Observer {

    public final AppUpdater updater;
    public final int requestCode;
    public final LaunchHost activityProvider;

    public UpdateInstallObserver(AppUpdater updater, LaunchHost activityProvider, int requestCode) {
        this.updater = updater;
        this.requestCode = requestCode;
        this.activityProvider = activityProvider;
    }

    @Override
    public void onChanged(Object o) {
        // Assumes only AppUpdate values are posted; a null value would throw when startInstall
        // reads appUpdate.info.
        AppUpdate appUpdate = (AppUpdate) o;
        Timber.d("appUpdate=%s", appUpdate);
        startInstall(appUpdate);
    }

    public void startInstall(AppUpdate appUpdate) {
        // Fetched on every call rather than stored, so the activity current at delivery time is
        // used.
        Activity activity = activityProvider.getActivity();
        try {
            updater.appUpdateManager.startUpdateFlowForResult(appUpdate.info, appUpdate.updateType, activity, requestCode);
        } catch (IntentSender.SendIntentException e) {
            Timber.e(e);
        }
    }
}
