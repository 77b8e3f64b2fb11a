/*
 * Produces a plain notification titled with the cancel-recording string, whose tap sends the
 * cancel action to the capture service.
 */
package app.capture.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import app.capture.notification.NotificationProvider;
import com.tools.screenshot.R;
import com.tools.screenshot.service.CaptureService;

public class CancelRecordingNotification implements NotificationProvider {

    public final Context context;

    public CancelRecordingNotification(Context context) {
        this.context = context;
    }

    @Override
    public Notification build() {
        // Same channel id as the capture notification, so both appear under one channel.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "scarNotificationChannelId");
        builder.setSmallIcon(R.drawable.ic_round_control_camera_24);
        String text = context.getString(R.string.cancel_recording);
        builder.setContentTitle(text);
        Intent intent = CaptureService.newIntent(context).setAction("ACTION_CANCEL_RECORDING");
        // Request code 0 and flags 0 mean a matching earlier PendingIntent for this action is
        // reused rather than replaced.
        builder.setContentIntent(PendingIntent.getService(context, 0, intent, 0));
        return builder.build();
    }

}
