package com.tools.screenshot.service.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tools.screenshot.common.BaseActivity;
import com.tools.screenshot.service.CaptureService;

public class ScreenshotActionReceiverActivity extends BaseActivity {

    private static final String METHOD = "method";

    /**
     * Starts a UI-less activity that carries the screenshot method to the service.
     */
    public static Intent createIntent(Context context, String method) {
        return new Intent(context, ScreenshotActionReceiverActivity.class)
                .putExtra(METHOD, method)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String method = getIntent().getStringExtra(METHOD);
        // The method extra is copied as-is and may be null if the intent lacked it.
        startService(CaptureService.newIntent(this)
                .setAction("ACTION_SCREENSHOT")
                .putExtra("screenshot_method", method));
        // Finishes right away, so the activity only relays the request and never stays on screen.
        finish();
    }
}
