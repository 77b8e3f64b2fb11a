/*
 * Pairs an IntentFilter with a finer predicate that BroadcastHub applies to each received intent.
 */
package app.broadcast;

import android.content.Intent;
import android.content.IntentFilter;

import java.util.function.Predicate;

public class FilterEntry {

    public final IntentFilter filter;
    public final Predicate<Intent> predicate;

    public FilterEntry(IntentFilter filter, Predicate<Intent> predicate) {
        this.filter = filter;
        this.predicate = predicate;
    }

    /**
     * Only the action is compared; categories, data and type are ignored.
     */
    public static boolean matches(IntentFilter filter, Intent intent) {
        return filter.matchAction(intent.getAction());
    }
}
