package app.preview.media;

import android.app.Activity;
import android.net.Uri;
import android.text.format.DateUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.intent.ShareMediaIntent;
import app.media.Media;
import app.media.MediaType;
import app.media.intent.MediaSliderContract;

import com.tools.screenshot.R;
import com.tools.screenshot.media.editor.image.EditImageActivity;
import com.tools.screenshot.media.editor.video.EditVideoActivity;
import com.tools.screenshot.media.preview.PreviewMediaActivity;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The kind of media a preview shows (stored by name in the "media" extra). It names the media
 * store type to query, the type icon, the details line, and where share, edit and delete go.
 */
public enum PreviewMediaType {
    IMAGE(MediaType.IMAGE, R.drawable.ic_image_black_24dp) {
        @Override
        public void edit(Activity activity, Uri uri) {
            EditImageActivity.start(activity, uri);
        }

        @Override
        public String getTitle(Media media) {
            return formatSize(media.sizeBytes);
        }
    },
    VIDEO(MediaType.VIDEO, R.drawable.ic_play_arrow_black_24dp) {
        @Override
        public void edit(Activity activity, Uri uri) {
            EditVideoActivity.start(activity, uri);
        }

        @Override
        public String getTitle(Media media) {
            return DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(media.durationMillis))
                    + " \u00b7 " + formatSize(media.sizeBytes);
        }
    };

    public final MediaType mediaType;
    public final int iconRes;

    PreviewMediaType(MediaType mediaType, int iconRes) {
        this.mediaType = mediaType;
        this.iconRes = iconRes;
    }

    /** Opens the editor for this kind of media. */
    public abstract void edit(Activity activity, Uri uri);

    /** The details line shown under the name. */
    public abstract String getTitle(Media media);

    public MediaType getMediaType() {
        return mediaType;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void share(Activity activity, Uri uri) {
        new ShareMediaIntent(uri, mediaType.defaultMimeType()).start(activity);
    }

    /**
     * Opens the media in the slider (the preview's injected contract), where it can be deleted;
     * the slider's result comes back to the activity under requestCode.
     */
    public void delete(Activity activity, Uri uri, int requestCode) {
        MediaSliderContract slider = ((PreviewMediaActivity) activity).mediaSliderLauncher;
        slider.mediaUri = uri;
        slider.startForResult((AppCompatActivity) activity, requestCode);
    }

    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        double kb = bytes / 1024d;
        if (kb < 1024) {
            return String.format(Locale.getDefault(), "%.1f KB", kb);
        }
        return String.format(Locale.getDefault(), "%.1f MB", kb / 1024d);
    }
}
