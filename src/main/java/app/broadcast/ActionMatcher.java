package app.broadcast;

import android.content.Intent;

import j$.util.function.Predicate;

import l.a.a_2;

public class ActionMatcher implements Predicate<Intent> {

    public final String action;

    public ActionMatcher(String action) {
        this.action = action;
    }

    @Override
    public boolean test(Intent intent) {
        // Exact, case-sensitive comparison; an intent without an action never matches.
        boolean result = action.equals(intent.getAction());
        a_2.d.l("action=%s intent.action=%s result=%b", action, intent.getAction(), result);
        return result;
    }
}
