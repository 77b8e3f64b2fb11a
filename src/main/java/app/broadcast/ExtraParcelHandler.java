/*
 * Handler that matches intents carrying the given extra and unwraps that Parceler-wrapped extra as
 * its result.
 */
package app.broadcast;

import android.content.Intent;
import android.os.Parcelable;

import app.parcel.ParcelProvider;

import org.parceler.Parcels;

import java.util.Collections;

public class ExtraParcelHandler<R extends ParcelProvider> extends IntentHandler<R> {

    public final String extraKey;

    public ExtraParcelHandler(String extraKey) {
        // Matching on this single key means parse runs only when the extra is present.
        super(new BundleKeyMatcher(Collections.singletonList(extraKey)));
        this.extraKey = extraKey;
    }

    @Override
    public R parse(Intent intent) {
        Parcelable parcelable = intent.getParcelableExtra(extraKey);
        //noinspection unchecked
        return (R) Parcels.unwrap(parcelable);
    }
}
