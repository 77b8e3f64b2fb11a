package app.capture.lifecycle;

import android.content.IntentFilter;

import com.tools.screenshot.service.CaptureService;

import app.broadcast.BroadcastHub;

public class ReceiverLifecycle implements CaptureLifecycle {
    public final BroadcastHub receiverRegistration;

    public ReceiverLifecycle(BroadcastHub receiverRegistration) {
        this.receiverRegistration = receiverRegistration;
    }

    @Override
    public void start(CaptureService service) {
        // The callback is set before registering, so the first broadcast already reaches the
        // service.
        receiverRegistration.setCallback(new CaptureReceiverListener(service));
        android.content.BroadcastReceiver receiver = receiverRegistration.receiver;
        IntentFilter intentFilter = receiverRegistration.entry.filter;
        service.registerReceiver(receiver, intentFilter);
    }

    @Override
    public Object getComponent() {
        return receiverRegistration;
    }

    @Override
    public void stop(CaptureService service) {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so stop must follow a start.
        service.unregisterReceiver(receiverRegistration.receiver);
    }
}
