package app.videoedit;

import android.net.Uri;

/** A video to read, named by a Uri the content resolver can open. */
public class UriInput {

    public final Uri uri;

    public UriInput(Uri uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        return "UriInput{uri=" + uri + "}";
    }
}
