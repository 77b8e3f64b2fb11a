package app.trigger.shake;

import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;

import app.service.trigger.AbstractFloatingTrigger;

/**
 * Shake trigger. Adding the "floating view" starts the shake detector and removing it stops the
 * detector. Capture results restart it.
 */
public class ShakeDetectorController extends AbstractFloatingTrigger implements
        d.j.a.a_2.a_3 {

    public final SensorManager sensorManager;
    public d.j.a.a_2 shakeDetector;

    public ShakeDetectorController(SensorManager sensorManager) {
        this.sensorManager = sensorManager;
    }

    @Override
    public void onResume() {
        removeFloatingView();
    }

    @Override
    public void onCancelled() {
        removeFloatingView();
    }

    @Override
    public void addFloatingView() {
        // Stops any earlier detector first, so repeated calls never leave two listeners
        // registered.
        removeFloatingView();
        l.a.a_2.d.l("starting shakeDetector", new Object[0]);
        d.j.a.a_2 detector = new d.j.a.a_2(this);
        shakeDetector = detector;
        detector.a = 15;
        SensorManager sensorManager = this.sensorManager;
        // register only once, and only if the device has an accelerometer
        if (detector.e == null) {
            Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            detector.e = accelerometer;
            // On a device without an accelerometer, e stays null and nothing is registered.
            // Removal then skips unregistering.
            if (accelerometer != null) {
                detector.d = sensorManager;
                sensorManager.registerListener(detector, accelerometer, SensorManager.SENSOR_DELAY_FASTEST);
            }
        }
        l.a.a_2.d.l("started shakeDetector", new Object[0]);
    }

    @Override
    public void removeFloatingView() {
        l.a.a_2.d.l("stopping shakeDetector", new Object[0]);
        d.j.a.a_2 detector = this.shakeDetector;
        // Does nothing but log when no detector is running, so a second call has no effect.
        if (detector != null) {
            Sensor accelerometer = detector.e;
            if (accelerometer != null) {
                // Must run before d and e are cleared, because unregistering uses both.
                detector.d.unregisterListener(detector, accelerometer);
                detector.d = null;
                detector.e = null;
            }
            this.shakeDetector = null;
            l.a.a_2.d.l("stopped shakeDetector", new Object[0]);
        }
    }

    /**
     * After a capture, an error or a finished recording, the detector is started again so the next
     * shake is heard.
     */
    @Override
    public void onCaptured(Bitmap bitmap) {
        addFloatingView();
    }

    @Override
    public void onError(Throwable t) {
        addFloatingView();
    }

    @Override
    public void i() {
        // Every shake is forwarded to the capture controller as a trigger.
        l.a.a_2.d.l("heardShake", new Object[0]);
        captureService.controller.onTriggered();
    }

    @Override
    public void onFinished(Uri uri) {
        addFloatingView();
    }

    @Override
    public void onFailure(Throwable e) {
        addFloatingView();
    }
}
