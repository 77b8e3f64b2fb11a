/*
 * Builds the capture service's notification as a custom RemoteViews layout whose icons show the
 * service's state and send commands back to it. Icon images and visibility are read from the
 * service's controller at build time, so a changed state appears only after a new notification is
 * built. Record, pause/resume and exit taps return to the service as intents, while screenshot,
 * tools and home taps open activities.
 */
package app.capture.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.tools.screenshot.R;
import com.tools.screenshot.main.MainActivity;
import com.tools.screenshot.screenrecorder.tools.RecordingToolsActivity;
import com.tools.screenshot.service.CaptureService;
import com.tools.screenshot.service.ui.ScreenshotActionReceiverActivity;

public class CaptureNotificationProvider implements NotificationProvider {

    public final CaptureService service;

    public CaptureNotificationProvider(CaptureService service) {
        this.service = service;
    }

    @Override
    public Notification build() {
        RemoteViews remoteViews = new RemoteViews(service.getPackageName(),
                R.layout.notification_capture_service);
        remoteViews.setImageViewResource(R.id.record_icon, service.controller.getRecordIconResId());
        remoteViews.setOnClickPendingIntent(R.id.record_icon,
                buildServicePendingIntent(service, CaptureService.newToggleIntent(service)));
        remoteViews.setViewVisibility(R.id.pause_resume_icon,
                service.controller.getPauseResumeVisibility());
        remoteViews.setImageViewResource(R.id.pause_resume_icon,
                service.controller.getPauseResumeIconResId());
        remoteViews.setOnClickPendingIntent(R.id.pause_resume_icon,
                buildServicePendingIntent(service,
                        CaptureService.newIntent(service).setAction("ACTION_PAUSE_RESUME_RECORDING")));
        // Every PendingIntent here uses request code 0, so they stay distinct only because their
        // intents differ in target or action; two equal intents would resolve to one
        // PendingIntent.
        remoteViews.setOnClickPendingIntent(R.id.screenshot_icon,
                PendingIntent.getActivity(service, 0,
                        ScreenshotActionReceiverActivity.createIntent(service, "notification"), 0));
        remoteViews.setOnClickPendingIntent(R.id.tools_icon,
                RecordingToolsActivity.createPendingIntent(service));
        // Home is always shown, unlike pause/resume and exit, whose visibility comes from the
        // controller.
        remoteViews.setViewVisibility(R.id.home_icon, View.VISIBLE);
        remoteViews.setOnClickPendingIntent(R.id.home_icon,
                PendingIntent.getActivity(service, 0,
                        MainActivity.createIntent(service).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0));
        remoteViews.setViewVisibility(R.id.exit_icon,
                service.controller.getExitVisibility());
        remoteViews.setOnClickPendingIntent(R.id.exit_icon,
                buildServicePendingIntent(service,
                        CaptureService.newIntent(service).setAction("ACTION_EXIT")));

        // On API 26 and above a channel with this id has to exist, or the notification is not
        // shown.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, "scarNotificationChannelId");
        builder.setSmallIcon(R.drawable.ic_round_control_camera_24);
        builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());

        builder.setCustomContentView(remoteViews);
        return builder.build();
    }

    /**
     * Wraps an intent that starts the service; with request code 0 and flags 0, a matching earlier
     * PendingIntent is returned as it is, not updated.
     */
    public final PendingIntent buildServicePendingIntent(Context context, Intent intent) {
        return PendingIntent.getService(context, 0, intent, 0);
    }

}
