/*
 * Writes a TextAttributes into an Android Parcel and reads it back, as the wrapper that
 * TextAttributes.save and fromSavedState go through. Each write or read call carries an
 * IdentityCollection, so an instance seen twice in one parcel is written in full once and
 * afterwards only as its id. Fields travel as color, text, opacity, and read must consume them in
 * that exact order.
 */
package com.tools.screenshot.media.editor.image;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TextAttributes$$Parcelable implements Parcelable, ParcelWrapper<TextAttributes> {

    /**
     * Instance written by writeToParcel and returned unchanged by getParcel.
     */
    public TextAttributes textAttributes;

    public static final Creator<TextAttributes$$Parcelable> CREATOR = new Creator<TextAttributes$$Parcelable>() {
        // Each parcel is read with a fresh IdentityCollection, matching the fresh one
        // writeToParcel uses, so ids from different parcels never mix.
        @Override
        public TextAttributes$$Parcelable createFromParcel(Parcel parcel) {
            return new TextAttributes$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public TextAttributes$$Parcelable[] newArray(int size) {
            return new TextAttributes$$Parcelable[size];
        }
    };

    public TextAttributes$$Parcelable(TextAttributes textAttributes) {
        this.textAttributes = textAttributes;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(textAttributes, parcel, flags, new IdentityCollection());
    }

    public static void write(TextAttributes textAttributes, Parcel parcel, int flags, IdentityCollection identity) {
        int existingId = identity.getKey(textAttributes);
        // A known instance is written as its id alone; read then finds that id and returns the
        // same object instead of building a second one.
        if (existingId != -1) {
            parcel.writeInt(existingId);
        } else {
            // The new id is this instance's index in identity. The first instance written to a
            // parcel gets 0.
            parcel.writeInt(identity.put(textAttributes));
            parcel.writeInt(textAttributes.color);
            parcel.writeString(textAttributes.text);
            parcel.writeInt(textAttributes.opacity);
        }
    }

    public static TextAttributes read(Parcel parcel, IdentityCollection identity) {
        int id = parcel.readInt();
        if (!identity.containsKey(id)) {
            // The object is registered under a reserved id before its fields are read, then also
            // under the id from the parcel, so a later reference to that id resolves to this
            // object.
            int reservedId = identity.reserve();
            TextAttributes textAttributes = new TextAttributes();
            identity.put(reservedId, textAttributes);
            textAttributes.color = parcel.readInt();
            textAttributes.text = parcel.readString();
            textAttributes.opacity = parcel.readInt();
            identity.put(id, textAttributes);
            return textAttributes;
        }
        // An id that is present but still only reserved belongs to an object that is still being
        // built, so it cannot be returned.
        if (identity.isReserved(id)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        return (TextAttributes) identity.get(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public TextAttributes getParcel() {
        return textAttributes;
    }
}
