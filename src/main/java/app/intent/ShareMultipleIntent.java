/*
 * Builds a SEND_MULTIPLE share intent carrying every uri under EXTRA_STREAM, with one mime type
 * covering all of them.
 */
package app.intent;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public class ShareMultipleIntent extends ActivityIntentRequest<Object> {

    public final ArrayList<Uri> uris;
    public final String mimeType;

    public ShareMultipleIntent(ArrayList<Uri> uris, String mimeType) {
        this.uris = uris;
        this.mimeType = mimeType;
    }

    @Override
    public Intent createIntent() {
        return new Intent(Intent.ACTION_SEND_MULTIPLE)
                .setType(mimeType)
                .putExtra(Intent.EXTRA_STREAM, uris);
    }
}
