/*
 * Builds an ACTION_SEND intent that shares one media uri under a given mime type; forVideo fixes
 * the type to MP4 before calling the constructor.
 */
package app.intent;

import android.content.Intent;
import android.net.Uri;

public class ShareMediaIntent extends ActivityIntentRequest<Object> {

    public final Uri uri;
    public final String mimeType;

    /**
     * Assumes MP4; use the constructor for images and other video types.
     */
    public static ActivityIntentRequest<Object> forVideo(Uri video) {
        String mimeType = "video/mp4";
        return new ShareMediaIntent(video, mimeType);
    }

    public ShareMediaIntent(Uri uri, String mimeType) {
        this.uri = uri;
        this.mimeType = mimeType;
    }

    @Override
    public Intent createIntent() {
        // The uri travels as EXTRA_STREAM, so the receiving app reads it as an attached stream
        // rather than as the intent's data.
        return new Intent(Intent.ACTION_SEND)
                .setType(mimeType)
                .putExtra(Intent.EXTRA_STREAM, uri);
    }
}
