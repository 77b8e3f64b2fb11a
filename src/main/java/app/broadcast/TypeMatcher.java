/*
 * Accepts an intent whose MIME type begins with the configured prefix, so a value such as "image/"
 * matches "image/png".
 */
package app.broadcast;

import android.content.Intent;

import java.util.function.Predicate;

import timber.log.Timber;

public class TypeMatcher implements Predicate<Intent> {

    public final String type;

    public TypeMatcher(String type) {
        this.type = type;
    }

    @Override
    public boolean test(Intent intent) {
        // An intent without a type is rejected.
        boolean startsWithType = intent.getType() != null && intent.getType().startsWith(type);
        Timber.d("intent.type=%s startsWithType=%s result=%b", intent.getType(), type, startsWithType);
        return startsWithType;
    }
}
