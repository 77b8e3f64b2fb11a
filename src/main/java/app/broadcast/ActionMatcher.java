/*
 * Accepts an intent only when its action exactly equals the configured action, logging every
 * comparison.
 */
package app.broadcast;

import android.content.Intent;

import java.util.function.Predicate;

import timber.log.Timber;

public class ActionMatcher implements Predicate<Intent> {

    public final String action;

    public ActionMatcher(String action) {
        this.action = action;
    }

    @Override
    public boolean test(Intent intent) {
        // An intent without an action yields false here.
        boolean result = action.equals(intent.getAction());
        Timber.d("action=%s intent.action=%s result=%b", action, intent.getAction(), result);
        return result;
    }
}
