/*
 * Reports a fixed adapter position and looks up its selection key from the provider on each call,
 * so the key follows the list's current contents.
 */
package app.ui.adapter.selection;

import androidx.recyclerview.selection.ItemDetailsLookup;

public class SelectionItemDetails<K> extends  ItemDetailsLookup.ItemDetails<K> {

    public final SelectionKeyProvider<K> keyProvider;
    public final int position;

    public SelectionItemDetails(SelectionKeyProvider<K> keyProvider, int position) {
        this.keyProvider = keyProvider;
        this.position = position;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public K getSelectionKey() {
        return (K) keyProvider.getKey(position);
    }
}
