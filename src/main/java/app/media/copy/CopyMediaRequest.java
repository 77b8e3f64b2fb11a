package app.media.copy;

import android.net.Uri;

import app.media.MediaType;

/** Request to insert a media row and then copy sourceUri content into the new media. */
public class CopyMediaRequest {
  public final Uri sourceUri;
  public final String displayName;
  public final MediaType mediaType;
  /** May be null: the media type's default mime type is used then. */
  public final String mimeType;

  /**
   * Parameter order is uri, type, name, mime type, not the field order.
   */
  public CopyMediaRequest(Uri sourceUri, MediaType mediaType, String displayName, String mimeType) {
    this.sourceUri = sourceUri;
    this.displayName = displayName;
    this.mediaType = mediaType;
    this.mimeType = mimeType;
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
