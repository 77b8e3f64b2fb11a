/*
 * Shake trigger that keeps at most one ShakeDetector running while the trigger is meant to be
 * shown. addFloatingView stops any current detector before starting a new one, and
 * removeFloatingView stops and clears it. Resuming or starting a capture stops listening, while
 * captured bitmaps, errors, capture failures and finished recordings start it again. Each heard
 * shake goes to the service controller.
 */
package app.trigger.shake;

import android.graphics.Bitmap;
import android.hardware.SensorManager;
import android.net.Uri;

import app.service.trigger.AbstractFloatingTrigger;
import com.squareup.seismic.ShakeDetector;
import timber.log.Timber;

public class ShakeDetectorController extends AbstractFloatingTrigger implements
        ShakeDetector.Listener {

    public final SensorManager sensorManager;
    public ShakeDetector shakeDetector;

    public ShakeDetectorController(SensorManager sensorManager) {
        this.sensorManager = sensorManager;
    }

    @Override
    public void onResume() {
        removeFloatingView();
    }

    @Override
    public void onCaptureStarted() {
        removeFloatingView();
    }

    @Override
    public void addFloatingView() {
        // Stopping first means repeated adds never leave an older detector registered.
        removeFloatingView();
        Timber.d("starting shakeDetector");
        ShakeDetector detector = new ShakeDetector(this);
        shakeDetector = detector;
        detector.setSensitivity(ShakeDetector.SENSITIVITY_HARD);
        // register only once, and only if the device has an accelerometer. On a device without
        // one, nothing is registered and removal then skips unregistering.
        detector.start(sensorManager);
        Timber.d("started shakeDetector");
    }

    @Override
    public void removeFloatingView() {
        Timber.d("stopping shakeDetector");
        // The detector is read into a local and the field is cleared after stopping, so a second
        // removal does nothing.
        ShakeDetector detector = this.shakeDetector;
        if (detector != null) {
            detector.stop();
            this.shakeDetector = null;
            Timber.d("stopped shakeDetector");
        }
    }

    @Override
    public void onCaptured(Bitmap bitmap) {
        addFloatingView();
    }

    @Override
    public void onError(Throwable t) {
        addFloatingView();
    }

    @Override
    public void hearShake() {
        Timber.d("heardShake");
        captureService.controller.onShake();
    }

    @Override
    public void onFinished(Uri uri) {
        addFloatingView();
    }

    @Override
    public void onCaptureFailed(Throwable e) {
        addFloatingView();
    }
}
