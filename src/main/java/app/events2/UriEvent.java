/*
 * Event object posted on the default bus when recording finishes with an output Uri.
 */
package app.events2;

import android.net.Uri;

public class UriEvent {
    public UriEvent(Uri uri) {
    }
}
