/*
 * Builds an ACTION_ATTACH_DATA intent for one uri and mime type, setting both in a single call so
 * neither clears the other.
 */
package app.intent;

import android.content.Intent;
import android.net.Uri;

public class AttachDataIntent extends ActivityIntentRequest<Object> {

    public final Uri uri;
    public final String mimeType;

    public AttachDataIntent(Uri uri, String mimeType) {
        this.uri = uri;
        this.mimeType = mimeType;
    }

    @Override
    public Intent createIntent() {
        return new Intent(Intent.ACTION_ATTACH_DATA).setDataAndType(uri, mimeType);
    }
}
