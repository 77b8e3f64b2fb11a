/*
 * Builds a select_content analytics event: setItem names the event and copies the item's id and
 * type into the inherited parameter bundle, and send logs it.
 */
package app.events.content;

import android.content.Context;

import app.events.EventBuilder;
import app.events.item.ContentItem;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Builds the select_content event for a content item.
 */
public class SelectContentBuilder extends EventBuilder {

    public SelectContentBuilder(Context context) {
        super(context);
    }

    @Override public EventBuilder setItem(ContentItem item) {
        eventName = FirebaseAnalytics.Event.SELECT_CONTENT;
        if (item == null) throw new NullPointerException();
        // Null fields are skipped, so the key is absent from the bundle rather than stored as
        // null.
        if (item.itemId != null) params.bundle.putString(FirebaseAnalytics.Param.ITEM_ID, item.itemId);
        if (item.itemType != null) params.bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, item.itemType);
        return this;
    }

    /**
     * Carries no state; INSTANCE is one shared marker of the option type.
     */
    public static class DefaultOption implements EventBuilderOption {
        public final static DefaultOption INSTANCE = new DefaultOption();
    }

}
