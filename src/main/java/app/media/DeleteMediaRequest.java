/*
 * Carries the uris a gateway should delete; each gateway tries every uri on its own and reports
 * only those it removed.
 */
package app.media;

import android.net.Uri;

import java.util.Collection;
import java.util.Collections;

/**
 * Request to delete the specified {@link Uri}s.
 */
public class DeleteMediaRequest {

  public final Collection<Uri> uris;

  public static DeleteMediaRequest ofUri(Uri uri) {
    return new DeleteMediaRequest(
        Collections.singletonList(uri));
  }

  public DeleteMediaRequest(Uri uri) {
    this(Collections.singletonList(uri));
  }

  /**
   * The collection is stored as given, not copied; the single-uri forms store an immutable
   * one-element list.
   */
  public DeleteMediaRequest(Collection<Uri> uris) {
    this.uris = uris;
  }

  @Override public String toString() {
    return "DeleteMediaRequest{" +
        "uris=" + uris +
        '}';
  }
}
