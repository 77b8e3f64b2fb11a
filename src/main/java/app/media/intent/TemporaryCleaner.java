/*
 * Consumer that passes a loaded SliderItemList to the presenter's cleanUpTemporary when the
 * presenter is cleared.
 */
package app.media.intent;

import java.util.function.Consumer;

public final class TemporaryCleaner implements Consumer {

    public final MediaSliderPresenter presenter;

    public TemporaryCleaner(MediaSliderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        presenter.cleanUpTemporary((SliderItemList) o);
    }
}
