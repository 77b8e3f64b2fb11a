/**
 * Stand-in for recyclerview-selection's Selection (not served here): the selected keys, in the
 * order they were selected.
 */
package androidx.recyclerview.selection;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class Selection<K> implements Iterable<K> {

    final Set<K> mSelection = new LinkedHashSet<>();

    Selection() {
    }

    public boolean contains(K key) {
        return mSelection.contains(key);
    }

    @Override
    public Iterator<K> iterator() {
        return mSelection.iterator();
    }

    public int size() {
        return mSelection.size();
    }

    public boolean isEmpty() {
        return mSelection.isEmpty();
    }

    @Override
    public String toString() {
        return "Selection{" + mSelection + "}";
    }
}
