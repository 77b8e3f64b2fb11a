package com.tools.screenshot.common;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper around BrushAttributes that writes its three int fields.
 */
public class BrushAttributes$$Parcelable implements Parcelable, ParcelWrapper<BrushAttributes> {

  public static final Parcelable.Creator<BrushAttributes$$Parcelable> CREATOR = new Creator<BrushAttributes$$Parcelable>() {
    @Override
    public BrushAttributes$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read starts a fresh identity map, so indexes restart at 0.
      return new BrushAttributes$$Parcelable(BrushAttributes$$Parcelable
        .read(parcel, new IdentityCollection()));
    }

    @Override
    public BrushAttributes$$Parcelable[] newArray(int size) {
      return new BrushAttributes$$Parcelable[size];
    }
  };

  public BrushAttributes brushAttributes$$0;

  public BrushAttributes$$Parcelable(BrushAttributes brushAttributes$$2) {
    this.brushAttributes$$0 = brushAttributes$$2;
  }

  /**
   * Reads must mirror write: an identity int, then size, color and opacity for a first occurrence.
   */
  public static BrushAttributes read(Parcel parcel, IdentityCollection identityMap) {
    BrushAttributes brushAttributes$$4;

    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        // Reached when the identity is registered but its object is still being built.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      brushAttributes$$4 = (BrushAttributes) identityMap.get(identity);
    } else {
      int key = identityMap.reserve();
      brushAttributes$$4 = new BrushAttributes();
      // The instance is registered under a reserved key before its fields are read.
      identityMap.put(key, brushAttributes$$4);
      brushAttributes$$4.size = parcel.readInt();
      brushAttributes$$4.color = parcel.readInt();
      brushAttributes$$4.opacity = parcel.readInt();
      identityMap.put(identity, brushAttributes$$4);
    }
    return brushAttributes$$4;
  }

  public static void write(BrushAttributes brushAttributes$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means the instance has not been written with this map. A repeat costs only its index int.
    int key = identityMap.getKey(brushAttributes$$1);
    if (key != -1) {
      parcel.writeInt(key);
    } else {
      // The index is the list size before adding, so the first instance gets 0.
      parcel.writeInt(identityMap.put(brushAttributes$$1));
      parcel.writeInt(brushAttributes$$1.size);
      parcel.writeInt(brushAttributes$$1.color);
      parcel.writeInt(brushAttributes$$1.opacity);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public BrushAttributes getParcel() {
    return this.brushAttributes$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A fresh identity map per write keeps indexes in step with the fresh map on read.
    write(brushAttributes$$0, parcel, flags, new IdentityCollection());
  }
}
