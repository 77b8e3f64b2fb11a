/*
 * Callback through which BroadcastHub hands each matching intent to observers.
 */
package app.broadcast;

import android.content.Intent;

public interface IntentCallback {

    void onIntent(Intent intent);
}
