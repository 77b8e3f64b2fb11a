/*
 * Hands a slider item to the fragment's editItem. It casts the untyped Consumer argument to
 * SliderItem, so any other type throws ClassCastException.
 */
package app.media.intent;

import com.tools.screenshot.media.slider.MediaSliderFragment;

public final class EditItemConsumer implements androidx.core.util.Consumer {

    public final MediaSliderFragment fragment;

    public EditItemConsumer(MediaSliderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        fragment.editItem((SliderItem) o);
    }
}
