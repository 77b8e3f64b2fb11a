package app.capture2;

import android.Manifest;
import android.content.Context;

import com.tools.screenshot.screenrecorder.settings.RecordAudioPreference;
import com.tools.screenshot.service.CaptureService;
import com.zaltaza.library.android.commons.destination.MediaProjectionResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import app.util.AppHelpers;
import d.a.a.a.b.permission.Permission;
import d.a.a.a.b.permission.WriteStoragePermission;

/**
 * A feature that needs permissions and the screen-capture consent. RequestPermissionsActivity
 * passes it as its ordinal, so the order of the constants is part of that contract (a missing
 * extra means RECORDING).
 */
public enum PermissionType {

    SCREENSHOT(207) {
        @Override
        public void requestFeature(CaptureService service) {
            service.controller.onScreenshotRequested();
        }
    },
    RECORDING(208) {
        /**
         * The microphone is asked for only when recording with external audio is switched on; it
         * stays optional.
         */
        @Override
        public List<Permission> getPermissions(Context context) {
            List<Permission> permissions = new ArrayList<>(super.getPermissions(context));
            if (RecordAudioPreference.isExternalAudioEnabled(context)) {
                permissions.add(Permission.forName(Manifest.permission.RECORD_AUDIO));
            }
            return permissions;
        }

        @Override
        public void requestFeature(CaptureService service) {
            service.controller.onStartRequested();
        }
    };

    public final int requestCode;

    PermissionType(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    /**
     * The permissions the feature cannot work without: both save to the media store.
     */
    public List<Permission> getRequiredPermissions() {
        return Collections.singletonList(new WriteStoragePermission());
    }

    public List<Permission> getPermissions(Context context) {
        return getRequiredPermissions();
    }

    public boolean isGranted(Context context) {
        return AppHelpers.hasAllPermissions(context, getRequiredPermissions());
    }

    /**
     * A denied optional permission (the microphone) does not stop the feature.
     */
    public boolean canContinueWithoutPermissions(Context context) {
        return isGranted(context);
    }

    /**
     * A refused or cancelled consent gives no response: the service keeps what it had and nothing
     * starts.
     */
    public void onServiceConnected(MediaProjectionResponse response, CaptureService service) {
        Optional.ofNullable(response).ifPresent(r -> {
            service.projectionResponse = r;
            requestFeature(service);
        });
    }

    public abstract void requestFeature(CaptureService service);
}
