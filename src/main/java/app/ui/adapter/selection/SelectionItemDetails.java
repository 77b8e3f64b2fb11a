package app.ui.adapter.selection;

import b.w.d.s;

public class SelectionItemDetails<K> extends  s.a_2<K> {

    public final SelectionKeyProvider<K> keyProvider;
    public final int position;

    public SelectionItemDetails(SelectionKeyProvider<K> keyProvider, int position) {
        this.keyProvider = keyProvider;
        this.position = position;
    }

    @Override
    public K a() {
        // The key is looked up on each call, so it reflects the list at that time. It is null past
        // the end.
        return (K) keyProvider.getKey(position);
    }
}
