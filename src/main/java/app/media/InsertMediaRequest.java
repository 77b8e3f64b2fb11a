/*
 * Describes a media row or file to create and is passed to a gateway's insert. Builder collects
 * the fields, and build() checks that the media type and name are set, filling in the type's
 * default MIME type when none is given.
 */
package app.media;

import com.google.common.base.Preconditions;

public class InsertMediaRequest {

  public final MediaType mediaType;
  public final String name;
  /**
   * Only the content resolver store writes this, as is_pending, and only on Android Q and later.
   */
  public final boolean isPending;
  public final String mimeType;

  public static Builder builder() {
    return new Builder();
  }

  public InsertMediaRequest(
      MediaType mediaType,
      String name,
      boolean isPending,
      String mimeType
  ) {
    this.mediaType = mediaType;
    this.name = name;
    this.isPending = isPending;
    this.mimeType = mimeType;
  }

  @Override public String toString() {
    return "InsertMediaRequest{" +
        "mediaType=" + mediaType +
        ", name='" + name + '\'' +
        ", isPending=" + isPending +
        ", mimeType='" + mimeType + '\'' +
        '}';
  }

  public static class Builder {

    public MediaType mediaType;
    public String name;
    /**
     * Defaults to false, so a request is not pending unless setPending(true) is called.
     */
    public boolean isPending;
    public String mimeType;

    public Builder() {}

    public Builder setMediaType(MediaType mediaType) {
      this.mediaType = mediaType;
      return this;
    }

    public Builder setDisplayName(String name) {
      this.name = name;
      return this;
    }

    public Builder setPending(boolean isPending) {
      this.isPending = isPending;
      return this;
    }

    public Builder setMimeType(String mimeType) {
      this.mimeType = mimeType;
      return this;
    }

    public InsertMediaRequest build() {
      Preconditions.checkArgument(mediaType != null, "Must provide mediaType");
      Preconditions.checkArgument(name != null, "Must provide name");
      // The default is written back into the builder field, so calling build() again after
      // setMediaType keeps the first type's MIME type.
      if (mimeType == null) {
        mimeType = mediaType.defaultMimeType();
      }
      return new InsertMediaRequest(
          mediaType, name, isPending, mimeType);
    }
  }

}
