/*
 * Chained intent handlers: each tests its filter, parses on a match, and otherwise defers to next.
 */
package app.broadcast;

import android.content.Intent;

import java.util.function.Predicate;

import timber.log.Timber;

import app.util.AppHelpers;

public abstract class IntentHandler<R> {

    public Predicate<Intent> filter;
    public IntentHandler<R> next;

    public IntentHandler(Predicate<Intent> filter) {
        this.filter = filter;
    }

    public R handle(Intent intent) {
        R result = null;
        try {
            if (filter.test(intent)) {
                result = parse(intent);
            }
        } catch (Exception e) {
            Timber.w(e, "intent=%s", AppHelpers.describe(intent));
        }
        // A miss, a null parse or a logged exception leaves result null, so the next handler
        // tries; the end of the chain returns null.
        if (result == null && next != null) {
            result = next.handle(intent);
        }
        return result;
    }

    public abstract R parse(Intent intent);
}
