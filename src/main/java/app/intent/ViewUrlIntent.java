/*
 * Builds an ACTION_VIEW intent for a parsed URL string with no type, so handlers are matched on
 * the uri alone.
 */
package app.intent;

import android.content.Intent;
import android.net.Uri;

public class ViewUrlIntent extends ActivityIntentRequest<Object> {

    public final String url;

    public ViewUrlIntent(String url) {
        this.url = url;
    }

    @Override
    public Intent createIntent() {
        return new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse(url));
    }
}
