package app.media.intent;

import android.net.Uri;

import app.media.Media;
import app.ui.icon.Icon;
import app.ui.icon.UriIcon;
import com.tools.screenshot.media.slider.MediaSliderFragment;

/**
 * Editing, description, set-as and sharing are all delegated to the MediaType value.
 */
public class SliderItem {

    public final MediaType kind;
    public final Uri uri;

    public final Icon source;
    public final String label;

    public SliderItem(MediaType kind, Uri uri, String label) {
        this.kind = kind;
        this.uri = uri;
        this.source = new UriIcon(uri);
        this.label = label;
    }

    public static SliderItem fromModel(Media model) {
        // Only app.media.MediaType.VIDEO gives VIDEO; every other kind, null included, is treated as an
        // image.
        MediaType kind = app.media.MediaType.VIDEO.equals(model.mediaType)
                ? MediaType.VIDEO : MediaType.IMAGE;
        return new SliderItem(kind, model.uri, model.name);
    }

    public void edit(MediaSliderFragment fragment) {
        kind.edit(this, fragment);
    }

    public String getKindLabel() {
        return kind.describe();
    }

    public void setAs(MediaSliderFragment fragment) {
        kind.setAs(this, fragment);
    }

    public void share(MediaSliderFragment fragment) {
        kind.share(this, fragment);
    }
}
