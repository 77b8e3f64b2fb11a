/*
 * Pairs Play Core update info with the update type to request; the install observers read both
 * fields to start the update flow, and toString gives a log-friendly form.
 */
package app.update;

import com.google.android.play.core.appupdate.AppUpdateInfo;

public class AppUpdate {

    public final AppUpdateInfo info;
    public final int updateType;

    public AppUpdate(AppUpdateInfo info, int updateType) {
        this.info = info;
        this.updateType = updateType;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("AppUpdate{appUpdateInfo=").append(info)
                .append(", appUpdateType=").append(updateType)
                .append('}')
                .toString();
    }
}
