/**
 * Stand-in for recyclerview-selection's StorageStrategy (not served here): names the key type
 * a tracker keeps. The tracker here is not saved with instance state, so only the type is held.
 */
package androidx.recyclerview.selection;

import android.os.Parcelable;

public abstract class StorageStrategy<K> {

    final Class<K> mType;

    StorageStrategy(Class<K> type) {
        mType = type;
    }

    public static <K extends Parcelable> StorageStrategy<K> createParcelableStorage(Class<K> type) {
        return new StorageStrategy<K>(type) {
        };
    }
}
