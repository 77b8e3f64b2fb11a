/*
 * Implemented by objects that supply a Parcelable through parcel.
 */
package app.parcel;

import android.os.Parcelable;

public interface ParcelProvider {

    Parcelable parcel();
}
