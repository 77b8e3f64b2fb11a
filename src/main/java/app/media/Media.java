/*
 * A mutable record of one media item returned by gateway queries; NEWEST_FIRST orders items by
 * descending updateDate.
 */
package app.media;

import android.net.Uri;

import java.util.Collections;
import java.util.Comparator;

public class Media {

  /**
   * Reverses ascending updateDate order: update dates 100, 300 and 200 sort as 300, 200, 100, and
   * equal dates compare as equal.
   */
  public static Comparator<Media> NEWEST_FIRST = Collections.reverseOrder(
      Comparator.comparingLong(
          Media::getUpdateDate));

  public MediaType mediaType;
  public Uri uri;
  public String name;
  public long id;
  public long sizeBytes;
  public long durationMillis;
  public long createDate;
  public long updateDate;

  public long getUpdateDate() {
    return updateDate;
  }

  @Override public String toString() {
    return "Media{" +
        "mediaType=" + mediaType +
        ", uri=" + uri +
        ", name='" + name + '\'' +
        ", id=" + id +
        ", sizeBytes=" + sizeBytes +
        ", durationMillis=" + durationMillis +
        ", createDate=" + createDate +
        ", updateDate=" + updateDate +
        '}';
  }
}
