/*
 * Serializes a MediaSliderResult to a Parcel and rebuilds it using the Parceler runtime. write
 * first records the instance in an IdentityCollection, so a repeated instance is written only as
 * its key. A new instance is written as its key, then the deleted list as a count (-1 for null)
 * followed by each Uri. read mirrors this order, returning an already-built instance for a known
 * key and otherwise reserving a slot before building a new one.
 */
package com.tools.screenshot.media.slider;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MediaSliderResult$$Parcelable implements Parcelable, ParcelWrapper<MediaSliderResult> {
  public MediaSliderResult mediaSliderResult;

  public MediaSliderResult$$Parcelable(MediaSliderResult mediaSliderResult) {
    this.mediaSliderResult = mediaSliderResult;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(mediaSliderResult, parcel, flags, new IdentityCollection());
  }

  public static void write(MediaSliderResult result, Parcel parcel,
      int flags, IdentityCollection identity) {
    // getKey returns -1 for an instance not seen in this write. Example: two URIs are written as
    // key, 2, uri, uri; a null list is written as key, -1.
    int identityHash = identity.getKey(result);
    if (identityHash != -1) {
      parcel.writeInt(identityHash);
      return;
    }
    parcel.writeInt(identity.put(result));
    if (result.deleted == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(result.deleted.size());
      for (Uri uri : result.deleted) {
        parcel.writeParcelable(uri, flags);
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public MediaSliderResult getParcel() {
    return mediaSliderResult;
  }

  public static final Parcelable.Creator<MediaSliderResult$$Parcelable> CREATOR = new Parcelable.Creator<MediaSliderResult$$Parcelable>() {
    @Override
    public MediaSliderResult$$Parcelable createFromParcel(Parcel parcel) {
      return new MediaSliderResult$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public MediaSliderResult$$Parcelable[] newArray(int size) {
      return new MediaSliderResult$$Parcelable[size];
    }
  };

  /**
   * The reads must match write's order: key, count, then one Parcelable per Uri.
   */
  public static MediaSliderResult read(Parcel parcel, IdentityCollection identity) {
    int identityKey = parcel.readInt();
    if (identity.containsKey(identityKey)) {
      // A key that is present but still reserved means the instance is still being built, so
      // returning it would hand back an unfinished object.
      if (identity.isReserved(identityKey)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using "
        		+ "@ParcelConstructor or @ParcelFactory.");
      }
      return (MediaSliderResult) identity.get(identityKey);
    }
    // The slot is reserved and filled before the list is read, so nested references to this key
    // resolve to the same object.
    int reservedKey = identity.reserve();
    MediaSliderResult result = new MediaSliderResult();

    identity.put(reservedKey, result);

    List<Uri> deleted = null;
    int size = parcel.readInt();
    // A negative count, as write emits for a null list, leaves deleted null; it is not turned into
    // an empty list.
    if (size >= 0) {
      deleted = new ArrayList<Uri>(size);
      for (int i = 0; i < size; i++) {
        deleted.add((Uri) parcel.readParcelable(MediaSliderResult$$Parcelable.class.getClassLoader()));
      }
    }
    result.deleted = deleted;

    identity.put(identityKey, result);

    return result;
  }
}
