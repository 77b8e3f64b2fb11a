package com.tools.screenshot.media.slider;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import k.b.a_2;
import k.b.c_2;
import k.b.d_2;

public class MediaSliderResult$$Parcelable implements Parcelable, c_2<MediaSliderResult> {
  public MediaSliderResult mediaSliderResult;

  public MediaSliderResult$$Parcelable(MediaSliderResult mediaSliderResult) {
    this.mediaSliderResult = mediaSliderResult;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(mediaSliderResult, parcel, flags, new a_2());
  }

  /**
   * Each instance is written once. A repeat writes only its earlier index. A new one writes its
   * index, then -1 for a null list, or the size followed by each uri.
   */
  public static void write(MediaSliderResult result, Parcel parcel,
      int flags, a_2 identity) {
    int identityHash = identity.c(result);
    if (identityHash != -1) {
      parcel.writeInt(identityHash);
      return;
    }
    identity.a.add(result);
    parcel.writeInt(identity.a.size() - 1);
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
      return new MediaSliderResult$$Parcelable(read(parcel, new a_2()));
    }

    @Override
    public MediaSliderResult$$Parcelable[] newArray(int size) {
      return new MediaSliderResult$$Parcelable[size];
    }
  };

  /**
   * Reads in the same order as write. A known index returns the stored instance; a negative size
   * leaves deleted null.
   */
  public static MediaSliderResult read(Parcel parcel, a_2 identity) {
    int identityKey = parcel.readInt();
    if (identity.a(identityKey)) {
      if (identity.d(identityKey)) {
        throw new d_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using "
        		+ "@ParcelConstructor or @ParcelFactory.");
      }
      return (MediaSliderResult) identity.b(identityKey);
    }
    int reservedKey = identity.g();
    MediaSliderResult result = new MediaSliderResult();

    // Registered before its fields are read, so references back to this instance can resolve
    // during the read.
    identity.f(reservedKey, result);

    List<Uri> deleted = null;
    int size = parcel.readInt();
    if (size >= 0) {
      deleted = new ArrayList<Uri>(size);
      for (int i = 0; i < size; i++) {
        // The class's own loader is used to rebuild each Uri.
        deleted.add((Uri) parcel.readParcelable(MediaSliderResult$$Parcelable.class.getClassLoader()));
      }
    }
    result.deleted = deleted;

    identity.f(identityKey, result);

    return result;
  }
}
