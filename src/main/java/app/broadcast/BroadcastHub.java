/*
 * Receiver that passes each incoming intent satisfying the entry's predicate to the registered
 * IntentCallback observers through notifyObservers.
 */
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.observer.ObserverRegistry;

import java.util.concurrent.CopyOnWriteArraySet;

public class BroadcastHub extends ObserverRegistry<IntentCallback> {

    public final FilterEntry entry;
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (entry.predicate.test(intent)) {
                notifyObservers(callback -> callback.onIntent(intent));
            }
        }
    };

    public BroadcastHub(FilterEntry entry) {
        // A copy-on-write set ignores duplicate callbacks and lets observers be added or removed
        // while a notification is iterating.
        super(new CopyOnWriteArraySet<>());
        this.entry = entry;
    }
}
