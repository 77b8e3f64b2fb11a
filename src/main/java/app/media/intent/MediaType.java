package app.media.intent;

import app.intent.ShareMediaIntent;
import app.intent.AttachDataIntent;
import app.intent.ViewUriIntent;

import com.tools.screenshot.media.editor.image.EditImageActivity;
import com.tools.screenshot.media.editor.video.EditVideoActivity;
import com.tools.screenshot.media.slider.MediaSliderFragment;

/**
 * The kind of a slider page. Each action hands the item's uri to another screen or app: edit opens
 * the editor of the kind, share shares it, setAs offers it to "set as" (ACTION_ATTACH_DATA)
 * and openWith views it in another app.
 */
public enum MediaType {
    IMAGE("image", app.media.MediaType.IMAGE) {
        @Override
        public void edit(SliderItem item, MediaSliderFragment fragment) {
            EditImageActivity.start(fragment.requireContext(), item.uri);
        }
    },
    VIDEO("video", app.media.MediaType.VIDEO) {
        @Override
        public void edit(SliderItem item, MediaSliderFragment fragment) {
            EditVideoActivity.start(fragment.requireContext(), item.uri);
        }
    };

    public final String label;
    public final app.media.MediaType storeType;

    MediaType(String label, app.media.MediaType storeType) {
        this.label = label;
        this.storeType = storeType;
    }

    /** Opens the item in the editor for its kind. */
    public abstract void edit(SliderItem item, MediaSliderFragment fragment);

    /** Shares the item with ACTION_SEND. */
    public void share(SliderItem item, MediaSliderFragment fragment) {
        new ShareMediaIntent(item.uri, mimeType()).startFromFragment(fragment);
    }

    /** Offers the item to apps that use it, e.g. as a wallpaper or contact photo. */
    public void setAs(SliderItem item, MediaSliderFragment fragment) {
        new AttachDataIntent(item.uri, mimeType()).startFromFragment(fragment);
    }

    /** Views the item in another app. */
    public void openWith(SliderItem item, MediaSliderFragment fragment) {
        new ViewUriIntent(item.uri, mimeType()).startFromFragment(fragment);
    }

    /** The label used in analytics ids, "image" or "video". */
    public String describe() {
        return label;
    }

    public String mimeType() {
        return storeType.defaultMimeType();
    }
}
