package app.media.copy;

import android.net.Uri;

import app.media.MediaType;

/** Request to insert a media row and then copy sourceUri content into the new media. */
public class CopyMediaRequest {
  public final Uri sourceUri;
  public final String displayName;
  public final MediaType mediaType;

  /**
   * Parameter order is uri, type, name, not the field order.
   */
  public CopyMediaRequest(Uri sourceUri, MediaType mediaType, String displayName) {
    this.sourceUri = sourceUri;
    this.displayName = displayName;
    this.mediaType = mediaType;
  }

  /**
   * Used in the error messages of CopyMediaTask.
   */
  @Override
  public String toString() {
    return "CopyMediaRequest{" +
        "sourceUri=" + sourceUri +
        ", displayName='" + displayName + '\'' +
        ", mediaType=" + mediaType +
        '}';
  }
}
