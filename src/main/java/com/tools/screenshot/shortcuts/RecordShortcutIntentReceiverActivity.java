package com.tools.screenshot.shortcuts;

import android.os.Bundle;

import app.shortcuts.RecordShortcut;

import com.tools.screenshot.common.BaseActivity;
import com.tools.screenshot.service.CaptureService;

// intent receiver that record shortcut can launch to invoke recording
public class RecordShortcutIntentReceiverActivity extends BaseActivity {
    public RecordShortcut recordShortcut;

    @Override public void onCreate(Bundle bundle) {
        // Starts the capture service's toggle, reports the shortcut use, then finishes at once so
        // no screen stays open.
        super.onCreate(bundle);

        startService(CaptureService.newToggleIntent(this));

        // recordShortcut must be assigned before onCreate runs, or this line throws.
        recordShortcut.reportUsage();

        finish();
    }
}
