/*
 * Writes a BrushAttributes as an identity int followed by three ints, and rebuilds it from a
 * Parcel. An object already written in the same pass is written as its identity alone, so read
 * must take the ints in exactly the order write produced them.
 */
package com.tools.screenshot.common;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BrushAttributes$$Parcelable implements Parcelable, ParcelWrapper<BrushAttributes> {

  public static final Parcelable.Creator<BrushAttributes$$Parcelable> CREATOR = new Creator<BrushAttributes$$Parcelable>() {
    @Override
    public BrushAttributes$$Parcelable createFromParcel(Parcel parcel) {
      return new BrushAttributes$$Parcelable(BrushAttributes$$Parcelable
        .read(parcel, new IdentityCollection()));
    }

    @Override
    public BrushAttributes$$Parcelable[] newArray(int size) {
      return new BrushAttributes$$Parcelable[size];
    }
  };

  public BrushAttributes brushAttributes;

  public BrushAttributes$$Parcelable(BrushAttributes brushAttributes) {
    this.brushAttributes = brushAttributes;
  }

  public static BrushAttributes read(Parcel parcel, IdentityCollection identityMap) {
    BrushAttributes brushAttributes;

    int identity = parcel.readInt();
    // A known identity is a back-reference and returns the stored instance; a reserved but
    // unfilled slot means an object refers to itself while still being built, which cannot be
    // resolved.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      brushAttributes = (BrushAttributes) identityMap.get(identity);
    } else {
      // Reserving first marks the object as under construction; fields are read in write's order
      // (size, color, opacity), then the instance is stored under the parcel's identity.
      int key = identityMap.reserve();
      brushAttributes = new BrushAttributes();
      identityMap.put(key, brushAttributes);
      brushAttributes.size = parcel.readInt();
      brushAttributes.color = parcel.readInt();
      brushAttributes.opacity = parcel.readInt();
      identityMap.put(identity, brushAttributes);
    }
    return brushAttributes;
  }

  public static void write(BrushAttributes brushAttributes, Parcel parcel, int flags, IdentityCollection identityMap) {
    int key = identityMap.getKey(brushAttributes);
    // -1 means the object has not yet been written in this pass; otherwise only its key is
    // written.
    if (key != -1) {
      parcel.writeInt(key);
    } else {
      parcel.writeInt(identityMap.put(brushAttributes));
      parcel.writeInt(brushAttributes.size);
      parcel.writeInt(brushAttributes.color);
      parcel.writeInt(brushAttributes.opacity);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public BrushAttributes getParcel() {
    return this.brushAttributes;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A fresh IdentityCollection per call, so back-references only span a single write.
    write(brushAttributes, parcel, flags, new IdentityCollection());
  }
}
