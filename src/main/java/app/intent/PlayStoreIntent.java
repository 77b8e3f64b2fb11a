/*
 * Delegates intent creation to a wrapped request; forPackage wraps a ViewUrlIntent for the store
 * details page, so package a.b gives a URL ending in details?id=a.b, and fromContext uses the
 * app's own package.
 */
package app.intent;

import android.content.Context;
import android.content.Intent;

public class PlayStoreIntent extends ActivityIntentRequest<Object> {

    public final ActivityIntentRequest<Object> intent;

    public PlayStoreIntent(ActivityIntentRequest<Object> intent) {
        this.intent = intent;
    }

    public static PlayStoreIntent fromContext(Context context) {
        return forPackage(context.getPackageName());
    }

    public static PlayStoreIntent forPackage(String packageName) {
        return new PlayStoreIntent(new ViewUrlIntent("https://play.google.com/store/apps/details?id=" + packageName));
    }

    @Override
    public Intent createIntent() {
        return intent.createIntent();
    }
}
