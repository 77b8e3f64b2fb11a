/*
 * Forwards a disconnected CaptureService to the activity's detachFromService. The Consumer is
 * untyped, so the argument is cast, and any other type throws ClassCastException.
 */
package app.capture;

import com.tools.screenshot.main.MainActivity;
import com.tools.screenshot.service.CaptureService;

import java.util.function.Consumer;

public final class MainActivityServiceDisconnectedConsumer implements Consumer {
    public final MainActivity activity;

    public MainActivityServiceDisconnectedConsumer(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void accept(Object obj) {
        this.activity.detachFromService((CaptureService) obj);
    }
}
