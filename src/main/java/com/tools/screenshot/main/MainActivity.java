/*
 * Main screen that binds to the capture service and registers its MediaCapturePresenter with the
 * service as a recorder listener while the screen is visible. The presenter is created in
 * onCreate. onStart and onServiceConnected both hand the service, when one is present, to a
 * connected consumer, and onStop hands it to a disconnected consumer. onResume also starts the
 * service with ACTION_START_ON_RESUME. Update flow results go to appUpdater.
 */
package com.tools.screenshot.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import androidx.databinding.DataBindingUtil;

import com.zaltaza.library.android.commons.update.AppUpdater;
import com.tools.screenshot.R;
import com.tools.screenshot.service.CaptureService;
import com.tools.screenshot.service.ui.CaptureServiceBindingActivity;

import app.viewmodel.ViewModelFactoryImpl;
import app.capture.MainActivityServiceConnectedConsumer;
import app.capture.MainActivityServiceDisconnectedConsumer;
import app.capture.MediaCapturePresenter;

import timber.log.Timber;

public class MainActivity extends CaptureServiceBindingActivity {

    public MediaCapturePresenter captureViewModel;
    public ViewModelFactoryImpl viewModelFactory;

    public static Intent createIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    public AppUpdater appUpdater;

    /**
     * Registers the presenter as a recorder listener; detachFromService removes the same object.
     */
    public void attachToService(CaptureService captureService) {
        captureService.addRecorderListener(captureViewModel);
    }

    public void detachFromService(CaptureService captureService) {
        captureService.removeRecorderListener(captureViewModel);
    }

    private static final int APP_UPDATE_REQUEST_CODE = 301;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for this request code go to appUpdater; every other code goes to the
        // superclass.
        if (requestCode == APP_UPDATE_REQUEST_CODE) {
            appUpdater.onUpdateFlowResult(resultCode);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before the layout is set, so it exists by the time onStart or
        // onServiceConnected reach it.
        captureViewModel = viewModelFactory.forActivity(this, MediaCapturePresenter.class);
        DataBindingUtil.setContentView(this, R.layout.activity_main);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any Throwable from starting the service is logged and swallowed, so a failed start does
        // not stop the screen from resuming.
        try {
            startService(CaptureService.newIntent(this)
                    .setAction("ACTION_START_ON_RESUME"));
        } catch (Throwable e) {
            Timber.e(e);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        super.onServiceConnected(name, service);
        // onStart covers a service that is already bound when the screen starts; this covers a
        // connection that arrives after onStart has run.
        getCaptureServiceOptional().ifPresent(new MainActivityServiceConnectedConsumer(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        getCaptureServiceOptional().ifPresent(new MainActivityServiceConnectedConsumer(this));
    }

    @Override
    public void onStop() {
        // This runs before super.onStop, so the presenter stops receiving recorder callbacks as
        // the screen leaves view.
        getCaptureServiceOptional().ifPresent(new MainActivityServiceDisconnectedConsumer(this));
        super.onStop();
    }
}
