package app.broadcast;

import android.content.Intent;

import j$.util.Optional;
import j$.util.function.Predicate;

import l.a.a_2;

public class DataPresentMatcher implements Predicate<Intent> {

    public static final DataPresentMatcher INSTANCE = new DataPresentMatcher();

    @Override
    public boolean test(Intent intent) {
        // Matches any intent carrying a data URI, regardless of its scheme or content.
        boolean result = Optional.ofNullable(intent.getData()).isPresent();
        a_2.d.l("intent.data=%s result=%b", intent.getData(), result);
        return result;
    }
}
