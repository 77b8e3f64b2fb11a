/*
 * Accepts an intent whose extras contain at least one of the listed keys.
 */
package app.broadcast;

import android.content.Intent;
import android.os.Bundle;

import java.util.Optional;
import java.util.function.Predicate;

import java.util.List;

public class BundleKeyMatcher implements Predicate<Intent> {

    public final List<String> keys;

    public BundleKeyMatcher(List<String> keys) {
        this.keys = keys;
    }

    @Override
    public boolean test(Intent intent) {
        // An intent with no extras bundle gives false, and so does an empty key list, since
        // anyMatch over nothing is false.
        return Optional.ofNullable(intent.getExtras())
                .map(bundle ->
                        keys.stream().anyMatch(bundle::containsKey)
                ).orElse(Boolean.FALSE);
    }
}
