/*
 * Hosts the recording-tools layout through data binding. Its static helpers build an intent and a
 * PendingIntent that open it in a new task.
 */
package com.tools.screenshot.screenrecorder.tools;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.tools.screenshot.R;
import com.tools.screenshot.service.ui.ExitWithCaptureServiceActivity;

public class RecordingToolsActivity extends ExitWithCaptureServiceActivity {

    public static Intent createIntent(Context context) {
        // FLAG_ACTIVITY_NEW_TASK is required when this is started from a non-activity context such
        // as a service.
        return new Intent(context, RecordingToolsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static PendingIntent createPendingIntent(Context context) {
        // Uses request code 0, so repeated calls for the same intent resolve to the same
        // PendingIntent.
        return PendingIntent.getActivity(context, 0, createIntent(context), 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_recording_tools);
    }
}
