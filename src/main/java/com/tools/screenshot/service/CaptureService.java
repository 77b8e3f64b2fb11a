/*
 * Service that runs screen capture through a state machine and a set of injected lifecycle
 * components. The current RecorderState in controller handles every start command; creation enters
 * IdleState, and destruction runs per-lifecycle cleanup and then moves to StoppedState. The
 * recorder, the screenshot capturer and the floating triggers are found by searching the injected
 * lifecycles by class.
 */
package com.tools.screenshot.service;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.zaltaza.library.android.commons.destination.MediaProjectionResponse;

import app.capture.lifecycle.CaptureComponentsLifecycle;
import app.capture.lifecycle.CaptureLifecycle;
import app.capture.lifecycle.ScreenshotLifecycle;
import app.capture.lifecycle.ServicesLifecycle;
import screenrecorder.state.IdleState;
import screenrecorder.state.RecorderState;
import screenrecorder.state.StateCleanupConsumer;
import screenrecorder.state.StateListener;
import screenrecorder.state.StoppedState;
import app.service.trigger.AbstractFloatingTrigger;

import app.util.AppHelpers;

import dagger.android.DaggerService;

import java.util.Collection;
import java.util.HashSet;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import javax.inject.Inject;

import app.media.copy.MediaTaskFactory;
import d.a.a.a.b.preference.SettingsStore;
import app.recorder.ScreenRecorder;
import app.recorder.ScreenRecorderListener;
import app.screenshot.ScreenshotCapturer;

import timber.log.Timber;

public class CaptureService extends DaggerService {

    /**
     * A client that casts the returned IBinder to CaptureBinder gets this instance directly, which
     * works only within the same process.
     */
    public final IBinder binder = new CaptureBinder();

    @Inject public SettingsStore store;
    @Inject public MediaTaskFactory mediaTaskFactory;

    /**
     * Searched by getComponent; a lookup for a lifecycle class that is missing here throws.
     */
    @Inject public Set<CaptureLifecycle<?>> lifecycles;
    public MediaProjectionResponse projectionResponse;
    /**
     * onStartCommand and onDestroy both dispatch through this field without a null check, so
     * onCreate must set it first.
     */
    public RecorderState controller;

    public final Collection<StateListener> observers = new HashSet<>();

    //<editor-fold desc="Bind">
    @Override
    public IBinder onBind(Intent intent) {
        // Always the same binder instance; it only hands out this service.
        return binder;
    }

    public class CaptureBinder extends Binder {

        public CaptureService service() {
            return CaptureService.this;
        }
    }
    //</editor-fold>

    //<editor-fold desc="Lifecycle methods">
    @Override
    public void onCreate() {
        super.onCreate();
        Timber.d("onCreate");
        controller = new IdleState(this);
        controller.onEnter();
    }

    @Override
    public void onDestroy() {
        Timber.d("onDestroy");
        // The local copy pins the state that cleanup and the transition act on, even if
        // changeState replaces the field.
        RecorderState controller = this.controller;
        // Cleanup runs before the stopped transition, and super.onDestroy comes last so the
        // service is still alive during both. After an exit the lifecycles are already stopped.
        if (!(controller instanceof StoppedState)) {
            controller.captureService.lifecycles.forEach(new StateCleanupConsumer(controller));
            controller.changeState(new StoppedState(controller.captureService));
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Timber.d("onStartCommand intent=%s flags=%d startId=%d",
                AppHelpers.describe(intent), flags, startId);
        // The state's return value becomes the start mode reported to the system.
        return controller.handleIntent(intent);
    }

    public static Intent newToggleIntent(Context context) {
        // Same target as newIntent; only the action string marks this as a toggle request.
        return newIntent(context).setAction("ACTION_TOGGLE_SCREEN_RECORDER");
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, CaptureService.class);
    }
    //</editor-fold>

    public void addRecorderListener(ScreenRecorderListener listener) {
        // Throws IllegalStateException if no CaptureComponentsLifecycle is injected.
        getRecorderComponent().addObserver(listener);
    }

    //<editor-fold desc="Components">
    public <CONTAINEE, CONTAINER extends CaptureLifecycle<CONTAINEE>> CONTAINER getComponent(Class<CONTAINER> type) {
        // Linear scan for the first lifecycle, in the set's iteration order, that is an instance
        // of type or a subclass. Example: getComponent(ScreenshotLifecycle.class) returns that
        // lifecycle or throws with "class=ScreenshotLifecycle".
        return lifecycles.stream()
                .filter(type::isInstance)
                .map(component -> castComponent(type, component))
                .findFirst()
                .orElseThrow(() -> newNotFoundException(type));
    }

    public static <T extends CaptureLifecycle<?>> T castComponent(Class<T> type, CaptureLifecycle<?> component) {
        // After the isInstance filter this cast cannot fail; requireNonNull only rejects a null
        // element.
        return Objects.requireNonNull(type.cast(component));
    }

    public static IllegalStateException newNotFoundException(Class<?> type) {
        return new IllegalStateException("Object not found for class=" + type.getSimpleName());
    }

    public Optional<MediaProjectionResponse> getProjectionResponse() {
        return Optional.ofNullable(projectionResponse);
    }

    public ScreenRecorder getRecorderComponent() {
        return getComponent(CaptureComponentsLifecycle.class).getComponent();
    }

    public ScreenshotCapturer getShotComponent() {
        return getComponent(ScreenshotLifecycle.class).getComponent();
    }

    public Set<AbstractFloatingTrigger> getTriggers() {
        return getComponent(ServicesLifecycle.class).getComponent();
    }

    public void removeRecorderListener(ScreenRecorderListener listener) {
        getRecorderComponent().removeObserver(listener);
    }

    //</editor-fold>
}
