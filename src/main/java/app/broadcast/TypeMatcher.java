package app.broadcast;

import android.content.Intent;

import j$.util.function.Predicate;

import l.a.a_2;

public class TypeMatcher implements Predicate<Intent> {

    public final String type;

    public TypeMatcher(String type) {
        this.type = type;
    }

    @Override
    public boolean test(Intent intent) {
        // Prefix match, so "image/" accepts "image/png"; an intent without a type never matches.
        boolean startsWithType = intent.getType() != null && intent.getType().startsWith(type);
        a_2.d.l("intent.type=%s startsWithType=%s result=%b", intent.getType(), type, startsWithType);
        return startsWithType;
    }
}
