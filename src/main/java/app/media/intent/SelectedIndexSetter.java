/*
 * Consumer that writes a fixed index into a SliderItemList's selectedIndex. The index is not
 * checked against the list size.
 */
package app.media.intent;

import java.util.function.Consumer;

public final class SelectedIndexSetter implements Consumer {

    public final int index;

    public SelectedIndexSetter(int index) {
        this.index = index;
    }

    @Override
    public final void accept(Object o) {
        MediaSliderPresenter.setSelectedIndex(index, (SliderItemList) o);
    }
}
