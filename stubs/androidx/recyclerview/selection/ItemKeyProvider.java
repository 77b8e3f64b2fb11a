/**
 * Stand-in for recyclerview-selection's ItemKeyProvider (not served here): maps adapter positions
 * to selection keys and back.
 */
package androidx.recyclerview.selection;

public abstract class ItemKeyProvider<K> {

    /** Every item of the adapter has a key, bound or not. */
    public static final int SCOPE_MAPPED = 0;

    protected ItemKeyProvider(int scope) {
    }

    public abstract K getKey(int position);

    /** -1 (RecyclerView.NO_POSITION) when no item has the key. */
    public abstract int getPosition(K key);
}
