/*
 * Builds an ACTION_VIEW intent for a uri with an explicit mime type, both set together so
 * receivers are matched on both.
 */
package app.intent;

import android.content.Intent;
import android.net.Uri;

public class ViewUriIntent extends ActivityIntentRequest<Object> {

    public final Uri uri;
    public final String mimeType;

    public ViewUriIntent(Uri uri, String mimeType) {
        this.uri = uri;
        this.mimeType = mimeType;
    }

    @Override
    public Intent createIntent() {
        return new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, mimeType);
    }
}
