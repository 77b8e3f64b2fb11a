/*
 * Writes a PreviewMediaInput into a Parcel and rebuilds it, serving as the Parcelable that Parcels
 * wraps and unwraps. Each instance is written as an identity key. On its first appearance, the key
 * is followed by the uri as a Parcelable and the media type as its enum constant name, and read
 * consumes them in exactly that order. An IdentityCollection, shared across one write or read,
 * maps keys to instances, so an instance met again is written and restored as just its key.
 */
package com.tools.screenshot.media.preview;

import android.os.Parcel;
import android.os.Parcelable;

import app.preview.media.PreviewMediaType;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PreviewMediaInput$$Parcelable implements Parcelable, ParcelWrapper<com.tools.screenshot.media.preview.PreviewMediaInput> {

    public static final Parcelable.Creator<PreviewMediaInput$$Parcelable> CREATOR = new Parcelable.Creator<PreviewMediaInput$$Parcelable>() {
        @Override
        public PreviewMediaInput$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts with a fresh IdentityCollection, so keys never carry over
            // between parcels.
            return new PreviewMediaInput$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PreviewMediaInput$$Parcelable[] newArray(int size) {
            return new PreviewMediaInput$$Parcelable[size];
        }
    };

    public com.tools.screenshot.media.preview.PreviewMediaInput previewMediaInput;

    public PreviewMediaInput$$Parcelable(com.tools.screenshot.media.preview.PreviewMediaInput previewMediaInput) {
        this.previewMediaInput = previewMediaInput;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(previewMediaInput, parcel, flags, new IdentityCollection());
    }

    public static void write(com.tools.screenshot.media.preview.PreviewMediaInput previewMediaInput, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet in the collection; any other value means it was
        // already written in this parcel, so only the key is emitted.
        int identity = identityMap.getKey(previewMediaInput);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap.put(previewMediaInput);
            parcel.writeInt(identity);
            parcel.writeParcelable(previewMediaInput.getUri(), flags);
            PreviewMediaType previewMediaType = previewMediaInput.getPreviewMediaType();
            // A null type is written as a null string, which read turns back into null without
            // calling valueOf.
            if (previewMediaType == null) {
                parcel.writeString(null);
            } else {
                parcel.writeString(previewMediaType.name());
            }
        }
    }

    public static com.tools.screenshot.media.preview.PreviewMediaInput read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A key already in the collection is either a finished instance, returned as is, or a
        // reservation, meaning the instance is still being built and has been reached again.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.tools.screenshot.media.preview.PreviewMediaInput) identityMap.get(identity);
        }
        // The slot is reserved before the fields are read, so reaching this instance again during
        // construction is caught by the check above.
        int reservation = identityMap.reserve();
        android.net.Uri uri = (android.net.Uri) parcel.readParcelable(PreviewMediaInput$$Parcelable.class.getClassLoader());
        PreviewMediaType previewMediaType;
        String name = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException if the stored name matches no
        // PreviewMediaType constant.
        previewMediaType = name == null ? null : (PreviewMediaType) Enum.valueOf(PreviewMediaType.class, name);
        com.tools.screenshot.media.preview.PreviewMediaInput previewMediaInput = new com.tools.screenshot.media.preview.PreviewMediaInput(uri, previewMediaType);
        // The instance fills its reservation and is also stored under the key read from the
        // parcel, so later back-references with that key resolve to it.
        identityMap.put(reservation, previewMediaInput);
        identityMap.put(identity, previewMediaInput);
        return previewMediaInput;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.tools.screenshot.media.preview.PreviewMediaInput getParcel() {
        return previewMediaInput;
    }
}
