/*
 * Hands a slider item to the fragment's setAsImage. It casts the untyped Consumer argument to
 * SliderItem, so any other type throws ClassCastException.
 */
package app.media.intent;

import com.tools.screenshot.media.slider.MediaSliderFragment;

public final class SetAsItemConsumer implements androidx.core.util.Consumer {

    public final MediaSliderFragment fragment;

    public SetAsItemConsumer(MediaSliderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        fragment.setAsImage((SliderItem) o);
    }
}
