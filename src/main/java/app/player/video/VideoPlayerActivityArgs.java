/*
 * Wraps a raw argument map whose only key read is video_uri, and bases equality, hashing and the
 * string form on that one entry.
 */
package app.player.video;

import java.util.HashMap;

public class VideoPlayerActivityArgs {
  public final HashMap arguments = new HashMap();

  public String getVideoUri() {
    return (String) arguments.get("video_uri");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object != null && VideoPlayerActivityArgs.class == object.getClass()) {
      VideoPlayerActivityArgs that = (VideoPlayerActivityArgs) object;
      // Key presence is compared first, so a map holding video_uri mapped to null is unequal to
      // one lacking the key, though both give the same hash.
      if (arguments.containsKey("video_uri") != that.arguments.containsKey("video_uri")) {
        return false;
      }
      return getVideoUri() == null ? that.getVideoUri() == null : getVideoUri().equals(that.getVideoUri());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getVideoUri() != null ? getVideoUri().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VideoPlayerActivityArgs{"
        + "videoUri=" + getVideoUri()
        + "}";
  }
}
