/*
 * Singleton pin label formatter for the range bar that turns each pin's value string into display
 * text through TrimVideoFragment.formatTime.
 */
package app.gallery.di;

import com.appyvet.materialrangebar.RangeBar;
import com.tools.screenshot.media.editor.video.TrimVideoFragment;

public final class TrimTimeFormatter implements RangeBar.PinTextFormatter {

    public static final TrimTimeFormatter INSTANCE = new TrimTimeFormatter();

    private TrimTimeFormatter() {}

    @Override
    public final String getText(String value) {
        return TrimVideoFragment.formatTime(value);
    }
}
