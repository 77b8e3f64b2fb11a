/*
 * Builds a Firebase Analytics event: subclasses set eventName and item parameters, callers may add
 * an item name, and send logs the collected bundle. The type parameter T is the concrete subclass,
 * so setters return it for chained calls. Parameters build up in one shared EventBundle until
 * sent.
 */
package app.events;

import android.content.Context;
import android.os.Bundle;

import app.events.item.ContentItem;
import app.util.AppHelpers;

import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class EventBuilder<T extends EventBuilder<T>> {
    public interface EventBuilderOption {}

    public final Context context;
    public String eventName;
    public EventBundle params = new EventBundle(new Bundle());

    public EventBuilder(Context context) {
        this.context = context;
    }

    /** Sets the name of the individual item or offering being interacted with. */
    public T setItemName(String itemName) {
        params.bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        // The unchecked cast holds only when T is the subclass itself, as the bound intends.
        return (T)this;
    }

    public abstract T setItem(ContentItem item);

    /**
     * Sends the prepared analytics event.
     */
    public void send() {
        // Nothing here sets eventName; a subclass's setItem must run first, or send throws before
        // anything is logged.
        if (eventName == null) {
            throw new IllegalArgumentException("Must provide eventName");
        }
        FirebaseAnalytics analytics = AppHelpers.getAnalytics(context).analytics;
        analytics.logEvent(eventName, params.bundle);
    }
}
