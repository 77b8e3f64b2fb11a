/*
 * Stateless predicate, shared through INSTANCE, that accepts an intent only when it carries a
 * non-null data URI, logging the check.
 */
package app.broadcast;

import android.content.Intent;

import java.util.Optional;
import java.util.function.Predicate;

import timber.log.Timber;

public class DataPresentMatcher implements Predicate<Intent> {

    public static final DataPresentMatcher INSTANCE = new DataPresentMatcher();

    @Override
    public boolean test(Intent intent) {
        boolean result = Optional.ofNullable(intent.getData()).isPresent();
        Timber.d("intent.data=%s result=%b", intent.getData(), result);
        return result;
    }
}
