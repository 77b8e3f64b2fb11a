package app.service.trigger.listener;

import com.tools.screenshot.service.CaptureService;
import com.tools.screenshot.service.trigger.floating.HideFloatingButtonPreference;

import java.util.function.Consumer;

/**
 * Passes both the captured new value and the consumed service to applyHideToService. accept casts its
 * argument, so any value that isn't a CaptureService throws ClassCastException.
 */
public final class HideFloatingButtonConsumer implements Consumer {

    public final Object newValue;

    public HideFloatingButtonConsumer(Object newValue) {
        this.newValue = newValue;
    }

    @Override
    public final void accept(Object value) {
        HideFloatingButtonPreference.applyHideToService(newValue, (CaptureService) value);
    }
}
