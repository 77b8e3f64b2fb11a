/*
 * Section header row in the media grid. It carries only a title, has no URI, uses the HEADER view
 * type and fills the whole row. Its bind and open do nothing.
 */
package app.capture.ui;

import android.net.Uri;

import app.ui.adapter.ViewTypeItem;
import app.viewmodel.LaunchHost;

import com.tools.screenshot.media.grid.CapturedMediaFragment;

public class HeaderMediaItem extends MediaItem {

    public final String title;

    public HeaderMediaItem(String title) {
        this.title = title;
    }

    @Override public Uri uri() {
        return null;
    }

    @Override public ViewTypeItem viewType() {
        return MediaViewTypes.HEADER;
    }

    /**
     * Returning the full span count makes the header take every column, for example 3 of 3.
     */
    @Override public int spanSize(int spanCount) {
        return spanCount;
    }

    @Override public void bind(LaunchHost host) {
    }

    @Override public void open(CapturedMediaFragment fragment) {
    }
}
