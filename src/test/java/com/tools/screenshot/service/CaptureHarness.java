package com.tools.screenshot.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;

import com.android.providers.media.MediaProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.tools.screenshot.permission.RequestPermissionsActivity;

import d.a.a.a.b.preference.SettingsStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import standin.screen.StandInScreen;

/**
 * The platform's part of a capture job: the media store, the capture service the system creates
 * (and binds), the service intents the app sends delivered to it, and the activities it starts.
 */
public final class CaptureHarness {

    public final Application app = RuntimeEnvironment.getApplication();
    public final CaptureService service;
    /** Activities the app started, in order, not yet taken by {@link #next(Class)}. */
    private final List<Intent> started = new ArrayList<>();

    public CaptureHarness() {
        // The app keeps one settings store for its process; each test has a new application.
        SettingsStore.instance = null;
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        shadowOf(app.getSystemService(SensorManager.class)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Intent intent = CaptureService.newIntent(app);
        service = Robolectric.buildService(CaptureService.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName(app, CaptureService.class), service.onBind(intent));
    }

    /**
     * Lets 100 ms pass (the clock drives the app's delayed work on every thread), runs posted work
     * and hands every intent the app sent to the capture service to it.
     */
    public void pump() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (CaptureService.class.getName().equals(intent.getComponent().getClassName())) {
                service.onStartCommand(intent, 0, 1);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            started.add(intent);
        }
    }

    /** The next activity of this class the app started (within ten seconds), set up; or null. */
    public <T extends Activity> T next(Class<T> type) throws InterruptedException {
        Intent intent = nextIntent(type);
        return intent == null ? null : Robolectric.buildActivity(type, intent).setup().get();
    }

    public Intent nextIntent(Class<? extends Activity> type) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            pump();
            for (Intent intent : started) {
                if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                    started.remove(intent);
                    return intent;
                }
            }
            Thread.sleep(100);
        }
        return null;
    }

    /**
     * Follows the app to the permission screen, grants the permissions it asks for (the
     * microphone for a recording with audio) and gives the screen-capture consent there.
     */
    public void grantConsent() throws InterruptedException {
        answerConsent(StandInScreen.RESULT_GRANTED, StandInScreen.grantedConsent());
    }

    /**
     * Follows the app to the permission screen, grants the permissions it asks for and answers
     * the screen-capture consent with this result; returns the permission screen.
     */
    public RequestPermissionsActivity answerConsent(int resultCode, Intent data) throws InterruptedException {
        RequestPermissionsActivity activity = next(RequestPermissionsActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        if (asked != null) {
            shadowOf(app).grantPermissions(asked.requestedPermissions);
            int[] granted = new int[asked.requestedPermissions.length];
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        }
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), resultCode, data);
        return activity;
    }

    /** The notification's panel as the system shows it; a click on one of its buttons sends its intent. */
    public void clickNotification(int id) {
        Notification notification = shadowOf(service).getLastForegroundNotification();
        View panel = notification.contentView.apply(app, new FrameLayout(app));
        panel.findViewById(id).performClick();
        pump();
    }

    /** Runs the app until the capture service is in this state (at most five seconds). */
    public void awaitState(Class<?> state) throws InterruptedException {
        for (int i = 0; i < 50 && !state.equals(service.controller.getClass()); i++) {
            pump();
            Thread.sleep(50);
        }
        org.junit.Assert.assertEquals(state, service.controller.getClass());
    }

    /** Runs the app until it shows a toast (at most about a second); returns the toast's text. */
    public String awaitToast() throws InterruptedException {
        for (int i = 0; i < 50 && ShadowToast.getLatestToast() == null; i++) {
            pump();
            Thread.sleep(20);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** The media store's entries whose names start with the prefix (pending ones too). */
    public List<Uri> media(Uri collection, String prefix) {
        List<Uri> uris = new ArrayList<>();
        Uri query = MediaStore.setIncludePending(collection);
        try (Cursor cursor = app.getContentResolver().query(query,
                new String[]{MediaStore.MediaColumns._ID}, MediaStore.MediaColumns.DISPLAY_NAME + " LIKE ?",
                new String[]{prefix + "%"}, null)) {
            while (cursor != null && cursor.moveToNext()) {
                uris.add(Uri.withAppendedPath(collection, cursor.getString(0)));
            }
        }
        return uris;
    }
}
