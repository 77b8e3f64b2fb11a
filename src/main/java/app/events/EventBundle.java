/*
 * Wraps the Bundle that event builders fill with analytics parameters.
 */
package app.events;

import android.os.Bundle;

public class EventBundle {
    public final Bundle bundle;

    public EventBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
