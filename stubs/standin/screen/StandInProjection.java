/**
 * Stand-in for the system side of one granted screen capture (the IMediaProjection token that the
 * consent screen hands to the app). The platform's MediaProjection wraps it; starting it makes
 * sure the projected displays are served (see {@link ProjectionDisplayService}), stopping it ends
 * their frames and tells the app's MediaProjection callbacks.
 */
package standin.screen;

import android.app.ActivityOptions;
import android.media.projection.IMediaProjection;
import android.media.projection.IMediaProjectionCallback;
import android.os.Binder;
import android.os.RemoteException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StandInProjection extends Binder implements IMediaProjection {

    private static final String DESCRIPTOR = "android.media.projection.IMediaProjection";

    private final List<IMediaProjectionCallback> callbacks = new CopyOnWriteArrayList<>();
    private volatile boolean started;
    private volatile boolean stopped;
    private ActivityOptions.LaunchCookie launchCookie;
    private int taskId = -1;

    public StandInProjection() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public void start(IMediaProjectionCallback callback) {
        // Only apps that target API 34 or later need a new consent after a stop; for an older
        // target the platform starts the same token again.
        android.app.Application app = android.app.ActivityThread.currentApplication();
        if (stopped && (app == null || app.getApplicationInfo().targetSdkVersion >= 34)) {
            throw new IllegalStateException("This projection was stopped; a new consent is needed");
        }
        stopped = false;
        started = true;
        if (callback != null) {
            callbacks.add(callback);
            exemptFromCallbackRule(callback);
        }
        ProjectionDisplayService.install();
    }

    /**
     * The platform demands a registered MediaProjection.Callback before capture only from apps
     * that target API 34 or later (compat change 269849258); Robolectric does not gate that change
     * by the target, so for an older target the projection gets a callback that does nothing, as
     * the platform would ask for none.
     */
    private static void exemptFromCallbackRule(IMediaProjectionCallback callback) {
        android.app.Application app = android.app.ActivityThread.currentApplication();
        if (app == null || app.getApplicationInfo().targetSdkVersion >= 34) {
            return;
        }
        for (java.lang.reflect.Field field : callback.getClass().getDeclaredFields()) {
            if (android.media.projection.MediaProjection.class.equals(field.getType())) {
                try {
                    field.setAccessible(true);
                    android.media.projection.MediaProjection projection =
                            (android.media.projection.MediaProjection) field.get(callback);
                    projection.registerCallback(new android.media.projection.MediaProjection.Callback() {
                    }, new android.os.Handler(android.os.Looper.getMainLooper()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    @Override
    public void stop() {
        if (stopped) {
            return;
        }
        stopped = true;
        ProjectionDisplayService.stopAll(this);
        for (IMediaProjectionCallback callback : callbacks) {
            try {
                callback.onStop();
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isStopped() {
        return stopped;
    }

    @Override
    public boolean canProjectAudio() {
        return false;
    }

    @Override
    public boolean canProjectVideo() {
        return true;
    }

    @Override
    public boolean canProjectSecureVideo() {
        return false;
    }

    @Override
    public int applyVirtualDisplayFlags(int flags) {
        return flags;
    }

    @Override
    public void registerCallback(IMediaProjectionCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void unregisterCallback(IMediaProjectionCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public ActivityOptions.LaunchCookie getLaunchCookie() {
        return launchCookie;
    }

    @Override
    public int getTaskId() {
        return taskId;
    }

    @Override
    public void setLaunchCookie(ActivityOptions.LaunchCookie cookie) {
        launchCookie = cookie;
    }

    @Override
    public void setTaskId(int id) {
        taskId = id;
    }

    @Override
    public boolean isValid() {
        return started && !stopped;
    }

    @Override
    public void notifyVirtualDisplayCreated(int displayId) {
    }

    @Override
    public android.os.IBinder asBinder() {
        return this;
    }
}
