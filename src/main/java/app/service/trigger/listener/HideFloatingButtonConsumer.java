package app.service.trigger.listener;

import com.tools.screenshot.service.CaptureService;
import com.tools.screenshot.service.trigger.floating.HideFloatingButtonPreference;

import java.util.function.Consumer;

/**
 * Passes both the captured object and the consumed value to applyHideToService. accept casts its
 * argument, so any value that isn't a CaptureService throws ClassCastException.
 */
public final class HideFloatingButtonConsumer implements Consumer {

    public final Object captureService;

    public HideFloatingButtonConsumer(Object captureService) {
        this.captureService = captureService;
    }

    @Override
    public final void accept(Object value) {
        HideFloatingButtonPreference.applyHideToService(captureService, (CaptureService) value);
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
