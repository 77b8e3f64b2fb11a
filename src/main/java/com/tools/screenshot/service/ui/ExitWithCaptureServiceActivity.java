/*
 * Binding activity that passes itself to the service controller's onActivityExit on every recorder
 * state change, after observers have been told, and finishes once the service connection is lost.
 */
package com.tools.screenshot.service.ui;

import android.content.ComponentName;

import com.tools.screenshot.service.CaptureService;

import screenrecorder.state.RecorderState;

public abstract class ExitWithCaptureServiceActivity extends CaptureServiceBindingActivity {

    @Override
    public void onStateChanged(CaptureService captureService, RecorderState state) {
        super.onStateChanged(captureService, state);
        captureService.controller.onActivityExit(this);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        super.onServiceDisconnected(name);
        finish();
    }
}
