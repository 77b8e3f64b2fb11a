/*
 * Common interface for objects that produce a ready-built Android Notification on request.
 */
package app.capture.notification;

import android.app.Notification;

public interface NotificationProvider {

    Notification build();

}
