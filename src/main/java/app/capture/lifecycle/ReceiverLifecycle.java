/*
 * Connects a BroadcastHub to the capture service. start subscribes a CaptureReceiverListener,
 * which turns each delivered intent into a screen-off call on the controller, then registers the
 * hub's receiver with the hub's filter. stop unregisters that same receiver before clearing the
 * subscribers.
 */
package app.capture.lifecycle;

import android.content.IntentFilter;

import com.tools.screenshot.service.CaptureService;

import app.broadcast.BroadcastHub;

public class ReceiverLifecycle implements CaptureLifecycle<BroadcastHub> {
    public final BroadcastHub receiverRegistration;

    public ReceiverLifecycle(BroadcastHub receiverRegistration) {
        this.receiverRegistration = receiverRegistration;
    }

    @Override
    public void start(CaptureService service) {
        receiverRegistration.addObserver(new CaptureReceiverListener(service));
        // The receiver and filter both come from the hub, so stop can unregister exactly the
        // receiver registered here.
        android.content.BroadcastReceiver receiver = receiverRegistration.receiver;
        IntentFilter intentFilter = receiverRegistration.entry.filter;
        service.registerReceiver(receiver, intentFilter);
    }

    @Override
    public BroadcastHub getComponent() {
        return receiverRegistration;
    }

    @Override
    public void stop(CaptureService service) {
        service.unregisterReceiver(receiverRegistration.receiver);
        // start adds a new listener each time, so the old one goes here.
        receiverRegistration.clearObservers();
    }
}
