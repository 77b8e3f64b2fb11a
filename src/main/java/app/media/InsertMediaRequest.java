package app.media;

public class InsertMediaRequest {

  public final MediaType mediaType;
  public final String name;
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
     * isPending stays false unless it is set.
     */
    public boolean isPending;
    public String mimeType;

    public Builder() {}

    /**
     * mediaType and name are required. mediaType is checked first because it also supplies the
     * default mime type.
     */
    public InsertMediaRequest build() {
      d.g.b.c.f0.h_2.q(mediaType != null, "Must provide mediaType");
      d.g.b.c.f0.h_2.q(name != null, "Must provide name");
      // If no mimeType is set, the value from mediaType.defaultMimeType() is used and also written
      // back into this builder.
      if (mimeType == null) {
        mimeType = mediaType.defaultMimeType();
      }
      return new InsertMediaRequest(
          mediaType, name, isPending, mimeType);
    }
  }

}
