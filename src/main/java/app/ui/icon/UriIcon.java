/*
 * Icon that loads an image from a Uri into an ImageView with Glide, tying the request to the
 * view's lifecycle; preferences are left unchanged.
 */
package app.ui.icon;

import android.net.Uri;
import android.widget.ImageView;

import androidx.preference.Preference;

import com.bumptech.glide.Glide;

public class UriIcon implements Icon {

    public final Uri uri;

    public UriIcon(Uri uri) {
        this.uri = uri;
    }

    @Override
    public void applyPreference(Preference preference) {
        IconUtils.applyPreference(this, preference);
    }

    @Override
    public void applyImage(ImageView imageView) {
        Glide.with(imageView).load(uri).into(imageView);
    }
}
