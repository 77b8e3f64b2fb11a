package app.update.ui;

import android.app.Activity;
import android.content.IntentSender;

import b.q.p;

import com.zaltaza.library.android.commons.update.AppUpdater;

import app.activity.ActivityProvider;
import app.update.AppUpdate;

import l.a.a_2;

/**
 * Starts an install for each update it observes, using whatever activity is current at that
 * moment.
 */
public class UpdateInstallObserver implements p {

    public final AppUpdater updater;
    public final int requestCode;
    public final ActivityProvider activityProvider;

    public UpdateInstallObserver(AppUpdater updater, ActivityProvider activityProvider, int requestCode) {
        this.updater = updater;
        this.requestCode = requestCode;
        this.activityProvider = activityProvider;
    }

    @Override
    public void a(Object o) {
        // Anything other than an AppUpdate throws ClassCastException. A null value fails in
        // startInstall when info is read.
        AppUpdate appUpdate = (AppUpdate) o;
        a_2.d.l("appUpdate=%s", appUpdate);
        startInstall(appUpdate);
    }

    public void startInstall(AppUpdate appUpdate) {
        Activity activity = activityProvider.getActivity();
        try {
            updater.appUpdateManager.d(appUpdate.info, appUpdate.updateType, activity, requestCode);
        } catch (IntentSender.SendIntentException e) {
            a_2.d.e(e);
        }
    }
}
