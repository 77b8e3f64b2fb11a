/*
 * Base activity that keeps CaptureService bound while it is started and passes the service's
 * events on to registered observers. onStart binds with this activity as the connection.
 * onServiceConnected takes the service from the binder, registers this activity as its state
 * listener and tells observers it is connected. Later state changes are sent on to the same
 * observers. onStop and onServiceDisconnected clear the reference and the registration. Static
 * helpers let fragments reach the host activity or the bound service through an Optional that is
 * empty when the host is another activity or no service is connected.
 */
package com.tools.screenshot.service.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.fragment.app.Fragment;

import com.tools.screenshot.common.BaseActivity;
import com.tools.screenshot.service.CaptureService;

import app.capture.notification.CaptureServiceCallbacks;
import screenrecorder.state.RecorderState;
import screenrecorder.state.StateListener;
import com.google.common.base.Function;

import timber.log.Timber;

import java.util.Collection;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class CaptureServiceBindingActivity extends BaseActivity implements
        ServiceConnection,
        StateListener {

    /**
     * The set ignores duplicate observers, and observers can be added or removed while a
     * notification loop is going through it without breaking the loop.
     */
    public final Collection<CaptureServiceCallbacks> observers = new CopyOnWriteArraySet<>();

    /**
     * Null from start until onServiceConnected, and again after unbindCaptureService.
     */
    public CaptureService captureService;

    @Override
    public void onStart() {
        super.onStart();
        // The bind here pairs with the unbind in onStop, so the service is held only while the
        // activity is started.
        bindService(CaptureService.newIntent(this), this, BIND_AUTO_CREATE);
    }

    @Override
    public void onStop() {
        unbindService(this);
        // unbindService does not deliver onServiceDisconnected, so the reference and the listener
        // registration are cleared here; otherwise the service would keep calling this stopped
        // activity.
        unbindCaptureService();
        super.onStop();
    }

    public Optional<CaptureService> getCaptureServiceOptional() {
        return Optional.ofNullable(captureService);
    }

    public void addObserver(CaptureServiceCallbacks observer) {
        observers.add(observer);
        Timber.d("addCaptureServiceObserver(%s)", observer.getClass().getSimpleName());
    }

    public void removeObserver(CaptureServiceCallbacks observer) {
        observers.remove(observer);
        Timber.d("removeCaptureServiceObserver(%s)", observer.getClass().getSimpleName());
    }

    @Override
    public void onStateChanged(CaptureService captureService, RecorderState state) {
        // Only the service is passed on and the state argument is dropped, so observers read
        // whatever state they need from the service itself.
        for (CaptureServiceCallbacks callback : observers) {
            callback.onServiceStateChanged(captureService);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Timber.d("onServiceConnected name=%s service=%s", name, service);

        // The binder is cast directly, so a binder of any other type throws ClassCastException.
        captureService = ((CaptureService.CaptureBinder) service).service();
        // This registration is what brings state updates into onStateChanged.
        captureService.observers.add(this);

        for (CaptureServiceCallbacks callback : observers) {
            callback.onServiceConnected(captureService);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Timber.d("onServiceDisconnected name=%s", name);
        for (CaptureServiceCallbacks callback : observers) {
            callback.onServiceDisconnected();
        }
        // Observers are told first, while captureService still holds the old reference.
        unbindCaptureService();
    }

    public final void unbindCaptureService() {
        // Copies the field to a local so the null check and the removal use the same reference.
        CaptureService captureService = this.captureService;
        if (captureService != null) {
            captureService.observers.remove(this);
            this.captureService = null;
            Timber.d("destroyed CaptureService");
        }
    }

    public static CaptureService getCaptureService(CaptureServiceBindingActivity captureServiceActivity) {
        // requireNonNull throws when the activity is null; an unconnected service gives null, not
        // an exception.
        return Objects.requireNonNull(captureServiceActivity).getCaptureServiceOptional().orElse(null);
    }

    /**
     * Empty when fragment.requireActivity() is not a CaptureServiceBindingActivity or its service is not
     * connected.
     */
    public static Optional<CaptureService> findCaptureService(Fragment fragment) {
        // requireActivity throws if the fragment is not attached, so call this only while
        // attached.
        return Optional.ofNullable(fragment.requireActivity() instanceof CaptureServiceBindingActivity
                ? getCaptureService((CaptureServiceBindingActivity) fragment.requireActivity())
                : null
        );
    }

    public static <T> Optional<T> mapCaptureService(Fragment fragment, Function<CaptureService, T> captureServiceFunction) {
        Optional<CaptureService> captureService = findCaptureService(fragment);
        // The result is also empty when the function returns null, so an empty Optional does not
        // by itself mean the service is missing.
        T capturedValue = (T) (captureService.isPresent()
                ? captureServiceFunction.apply(captureService.get())
                : null);
        Timber.d("ifCaptureServicePresent=%s", capturedValue);
        return Optional.ofNullable(capturedValue);
    }

    /**
     * Same as mapCaptureServiceActivity.
     */
    public static <T> Optional<T> withActivity(Fragment fragment, Function<CaptureServiceBindingActivity, T> captureServiceActivityFunction) {
        return mapCaptureServiceActivity(fragment, captureServiceActivityFunction);
    }

    /**
     * Same as mapCaptureService.
     */
    public static <T> Optional<T> withBoundService(Fragment fragment, Function<CaptureService, T> captureServiceFunction) {
        return mapCaptureService(fragment, captureServiceFunction);
    }

    public static <T> Optional<T> mapCaptureServiceActivity(Fragment fragment, Function<CaptureServiceBindingActivity, T> captureServiceActivityFunction) {
        // The function runs only when the host is a CaptureServiceBindingActivity; a null result
        // from it also gives empty.
        return Optional.ofNullable(fragment.requireActivity() instanceof CaptureServiceBindingActivity
                ? captureServiceActivityFunction.apply((CaptureServiceBindingActivity) fragment.requireActivity())
                : null);
    }
}
