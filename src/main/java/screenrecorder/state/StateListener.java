/*
 * Observer that changeState calls after the service's controller is replaced; it receives the
 * previous state.
 */
package screenrecorder.state;

import androidx.annotation.NonNull;

import com.tools.screenshot.service.CaptureService;

public interface StateListener {

    void onStateChanged(@NonNull CaptureService captureService, @NonNull RecorderState oldState);
}
