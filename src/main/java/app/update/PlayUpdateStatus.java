package app.update;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;

public class PlayUpdateStatus implements UpdateStatus {

    public final InstallState playInfo;

    public PlayUpdateStatus(InstallState playInfo) {
        this.playInfo = playInfo;
    }

    @Override
    public boolean isReady() {
        return playInfo.installStatus() == InstallStatus.DOWNLOADED;
    }

    @Override
    public boolean hasFailed() {
        // This reads the same install status as isReady, so ready and failed can never both be true.
        return playInfo.installStatus() == InstallStatus.FAILED;
    }

    @Override
    public boolean isPending() {
        return UpdateStatuses.defaultPending(this);
    }

    @Override
    public AppUpdate getUpdate() {
        return UpdateStatuses.defaultUpdate(this);
    }
}
