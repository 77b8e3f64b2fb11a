package com.tools.screenshot.media.editor.image;

import android.os.Parcel;
import android.os.Parcelable;

import k.b.a_2;
import k.b.c_2;
import k.b.d_2;

public class TextAttributes$$Parcelable implements Parcelable, c_2<TextAttributes> {

    public TextAttributes textAttributes$$0;

    public static final Creator<TextAttributes$$Parcelable> CREATOR = new Creator<TextAttributes$$Parcelable>() {
        @Override
        public TextAttributes$$Parcelable createFromParcel(Parcel parcel) {
            return new TextAttributes$$Parcelable(read(parcel, new a_2()));
        }

        @Override
        public TextAttributes$$Parcelable[] newArray(int size) {
            return new TextAttributes$$Parcelable[size];
        }
    };

    public TextAttributes$$Parcelable(TextAttributes textAttributes) {
        textAttributes$$0 = textAttributes;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(textAttributes$$0, parcel, flags, new a_2());
    }

    public static void write(TextAttributes textAttributes, Parcel parcel, int flags, a_2 identity) {
        int existingId = identity.c(textAttributes);
        // A reused id is written alone, with no field data after it. read() then resolves it
        // through identity.
        if (existingId != -1) {
            parcel.writeInt(existingId);
        } else {
            identity.a.add(textAttributes);
            // The new id is this instance's index in identity.a. The first instance written to a
            // parcel gets 0.
            parcel.writeInt(identity.a.size() - 1);
            // Fields are written in the order color, text, opacity, and read() reads them in that
            // same order. Changing one side alone shifts every later value.
            parcel.writeInt(textAttributes.color);
            parcel.writeString(textAttributes.text);
            parcel.writeInt(textAttributes.opacity);
        }
    }

    public static TextAttributes read(Parcel parcel, a_2 identity) {
        int id = parcel.readInt();
        if (!identity.a(id)) {
            int reservedId = identity.g();
            TextAttributes textAttributes = new TextAttributes();
            // The instance is registered under reservedId before its fields are read. After
            // reading, it is registered under the id taken from the parcel.
            identity.f(reservedId, textAttributes);
            textAttributes.color = parcel.readInt();
            textAttributes.text = parcel.readString();
            textAttributes.opacity = parcel.readInt();
            identity.f(id, textAttributes);
            return textAttributes;
        }
        // This id is already known but cannot be resolved to a finished instance. Deserialization
        // stops here rather than returning it.
        if (identity.d(id)) {
            throw new d_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        return (TextAttributes) identity.b(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public TextAttributes getParcel() {
        return textAttributes$$0;
    }
}
