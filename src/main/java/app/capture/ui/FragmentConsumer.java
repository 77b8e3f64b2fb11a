package app.capture.ui;

import com.tools.screenshot.media.grid.CapturedMediaFragment;

import java.util.function.Consumer;

/**
 * Consumer adapter that passes each received value, untyped, to the fragment's openItem.
 */
public final class FragmentConsumer implements Consumer {
    public final CapturedMediaFragment fragment;

    public FragmentConsumer(CapturedMediaFragment capturedMediaFragment) {
        this.fragment = capturedMediaFragment;
    }

    @Override
    public final void accept(Object obj) {
        this.fragment.openItem(obj);
    }
}
