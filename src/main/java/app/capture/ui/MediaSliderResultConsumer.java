package app.capture.ui;

import com.tools.screenshot.media.grid.CapturedMediaFragment;
import com.tools.screenshot.media.slider.MediaSliderResult;

import java.util.function.Consumer;

/**
 * Consumer that casts each received value to MediaSliderResult and passes it to
 * CapturedMediaFragment.onMediaSliderResult. Any other value type fails with ClassCastException.
 */
public final class MediaSliderResultConsumer implements Consumer {
    public final CapturedMediaFragment fragment;

    public MediaSliderResultConsumer(CapturedMediaFragment capturedMediaFragment) {
        this.fragment = capturedMediaFragment;
    }

    @Override
    public final void accept(Object obj) {
        this.fragment.onMediaSliderResult((MediaSliderResult) obj);
    }
}
