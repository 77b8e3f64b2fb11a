/*
 * Registers the app's notification channel at startup. initialize builds the list with
 * createChannels and passes it to NotificationManagerCompat, but only on Android O and later,
 * where channels exist. Older versions get an empty list and no registration call.
 */
package app.notification;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import app.init.firstopen.AppInitializer;
import androidx.core.app.NotificationManagerCompat;

import com.tools.screenshot.R;

import java.util.Collections;
import java.util.List;

public class NotificationChannelInitializer implements AppInitializer {

  @Override
  public void initialize(Application application) {
    final NotificationManagerCompat notificationManager = NotificationManagerCompat.from(application);
    final List<NotificationChannel> channels = createChannels(application);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      notificationManager.createNotificationChannels(channels);
    }
  }

  public final List<NotificationChannel> createChannels(Application application) {
    final List<NotificationChannel> channels;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // The channel is labelled with the app name, uses default importance and has its sound
      // cleared. The fixed id means every startup addresses the same channel.
      final String id = "scarNotificationChannelId";
      NotificationChannel channel = new NotificationChannel(id,
          application.getString(R.string.app_name),
          NotificationManager.IMPORTANCE_DEFAULT);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Silent channel
        channel.setSound(null, null);
      }
      channels = Collections.singletonList(channel);
    } else {
      channels = Collections.emptyList();
    }
    return channels;
  }
}
