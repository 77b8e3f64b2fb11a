package app.capture.lifecycle;

import android.os.Handler;

import com.tools.screenshot.service.CaptureService;

import java.util.Optional;

public class HandlerLifecycle implements CaptureLifecycle<Handler> {
    public Handler handler;
    public Runnable pendingRunnable;

    @Override
    public void start(CaptureService service) {
        // new Handler() binds to the calling thread's Looper, so start must run on a thread that
        // has one.
        handler = new Handler();
    }

    @Override
    public Handler getComponent() {
        return handler;
    }

    @Override
    public void stop(CaptureService service) {
        // The pending runnable is cancelled before the handler is cleared. After that, cancel finds
        // no handler and does nothing.
        Optional.ofNullable(pendingRunnable)
                .ifPresent(new HandlerCancelConsumer(this));
        pendingRunnable = null;
        handler = null;
    }

    public static void cancelCallback(Runnable runnable, Handler handler) {
        handler.removeCallbacks(runnable);
    }

    // Removes the runnable's pending callbacks from the handler, if there is one.
    public void cancel(Runnable runnable) {
        Optional.ofNullable(handler).ifPresent(new HandlerRemoveConsumer(runnable));
    }
}
