/*
 * Connects the in-app update API to the UI through two single-event LiveData streams, driven by
 * lifecycle callbacks. On create it fetches update info once. If an update is available and
 * updatePolicy's staleness thresholds allow it, it publishes an immediate or flexible AppUpdate on
 * updateInfoData. Between start and stop it listens for install state changes and forwards each
 * one on updateEventData. On each resume it rechecks for a downloaded update or one already in
 * progress, and onUpdateFlowResult reports how the update flow ended.
 */
package com.zaltaza.library.android.commons.update;

import android.app.Activity;

import app.update.AppUpdate;
import app.update.DefaultUpdateStatus;
import app.update.FailedUpdateStatus;
import app.update.PendingUpdateStatus;
import app.update.PlayUpdateStatus;
import app.update.ReadyUpdateStatus;
import app.update.UpdatePolicy;
import app.update.UpdateStatus;
import app.viewmodel.SingleEventLiveData;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.zaltaza.library.android.commons.lifecycle.LifeCycleObserver;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.ActivityResult;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import timber.log.Timber;

public class AppUpdater implements LifeCycleObserver, InstallStateUpdatedListener {

    public final MutableLiveData<AppUpdate> updateInfoData = new SingleEventLiveData<>();
    public final MutableLiveData<UpdateStatus> updateEventData = new SingleEventLiveData<>();
    public final AppUpdateManager appUpdateManager;

    /**
     * This is read when the update info result arrives, not at construction, so replacing it
     * before that result comes in changes which update is offered.
     */
    public UpdatePolicy updatePolicy = new UpdatePolicy();

    public AppUpdater(AppUpdateManager appUpdateManager) {
        this.appUpdateManager = appUpdateManager;
    }

    @Override
    public void onCreate() {
        // A one-off query whose outcome, success or failure, goes to onAppUpdateInfoResult.
        appUpdateManager.getAppUpdateInfo().addOnCompleteListener(this::onAppUpdateInfoResult);
    }

    @Override
    public void onStart() {
        // This is paired with unregisterListener in onStop, so install state changes are received
        // only while the owner is started.
        appUpdateManager.registerListener(this);
    }

    @Override
    public void onResume() {
        // Only successful results are handled here, on the main thread; a failed query on resume
        // is silently dropped.
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, this::handleUpdateInfo);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {

    }

    @Override
    public void onStop() {
        appUpdateManager.unregisterListener(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {

    }

    public void onAppUpdateInfoResult(Task<AppUpdateInfo> task) {
        // isSuccessful counts a task as successful when it carries no exception.
        if (isSuccessful(task)) {
            AppUpdateInfo appUpdateInfo = task.getResult();
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                AppUpdate appUpdate = createAvailableUpdate(appUpdateInfo);
                if (appUpdate != null) {
                    updateInfoData.postValue(appUpdate);
                }
            }
        } else {
            Timber.e(new RuntimeException("appUpdateManager.getAppUpdateInfo() failed!", task.getException()));
        }
    }

    public void handleUpdateInfo(AppUpdateInfo appUpdateInfo) {
        // A downloaded install takes precedence: ReadyUpdateStatus is posted even when the
        // availability also reports an update in progress.
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            updateEventData.postValue(new ReadyUpdateStatus());
        } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            // An update in progress is always reported as immediate.
            AppUpdate appUpdate = new AppUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE);
            updateEventData.postValue(new PendingUpdateStatus(appUpdate));
        }
        Timber.d("appUpdateInfo=%s", appUpdateInfo);
    }

    public final boolean isSuccessful(Task<AppUpdateInfo> task) {
        return task.getException() == null;
    }

    public final AppUpdate createAvailableUpdate(AppUpdateInfo appUpdateInfo) {

        // A missing staleness counts as 0 days, so an update of unknown age passes a threshold
        // only if that threshold is 0 or less.
        Integer stalenessDays = appUpdateInfo.clientVersionStalenessDays();
        int updateStalenessDays = stalenessDays != null ? stalenessDays : 0;

        // If maxStalenessDays were 7 and minStalenessDays 2, an update 10 days stale would be
        // IMMEDIATE when that type is allowed, otherwise FLEXIBLE when that is allowed. At 3 days
        // it would be FLEXIBLE, and at 1 day the method returns null.
        if (updateStalenessDays >= updatePolicy.maxStalenessDays &&
                isUpdateTypeAllowed(appUpdateInfo, AppUpdateType.IMMEDIATE)) {
            return new AppUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE);
        } else if (updateStalenessDays >= updatePolicy.minStalenessDays
                && isUpdateTypeAllowed(appUpdateInfo, AppUpdateType.FLEXIBLE)) {
            return new AppUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE);
        }
        return null;
    }

    public final boolean isUpdateTypeAllowed(AppUpdateInfo appUpdateInfo, int updateType) {
        return appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(updateType));
    }

    public void onUpdateFlowResult(int resultCode) {
        // A cancel resets the status to DefaultUpdateStatus and an in-app failure posts
        // FailedUpdateStatus; any other result code, such as RESULT_OK, posts nothing. Unlike
        // postValue elsewhere, setValue must be called on the main thread.
        if (resultCode == Activity.RESULT_CANCELED) {
            Timber.d("User canceled the update!");
            updateEventData.setValue(new DefaultUpdateStatus());
        } else if (resultCode == ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
            Timber.w("App update failed!");
            updateEventData.setValue(new FailedUpdateStatus());
        }
    }

    @Override
    public void onStateUpdate(InstallState state) {
        updateEventData.postValue(new PlayUpdateStatus(state));
    }
}
