package app.capture.ui;

import com.tools.screenshot.media.grid.BottomNavigationDrawerFragment;

import java.util.Optional;
import java.util.function.Consumer;

/**
 * Consumer adapter that forwards each value to openMediaSlider. The value must be a java.util Optional,
 * not a Guava Optional.
 */
public final class MediaSliderOpenConsumer implements Consumer {
    public final BottomNavigationDrawerFragment drawerFragment;

    public MediaSliderOpenConsumer(BottomNavigationDrawerFragment bottomNavigationDrawerFragment) {
        this.drawerFragment = bottomNavigationDrawerFragment;
    }

    @Override
    public final void accept(Object obj) {
        this.drawerFragment.openMediaSlider((Optional) obj);
    }
}
