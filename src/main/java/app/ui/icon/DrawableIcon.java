/*
 * Icon backed by an in-memory Drawable, which applyImage sets on an ImageView; applyPreference
 * goes through IconUtils and leaves the preference unchanged.
 */
package app.ui.icon;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.preference.Preference;

public class DrawableIcon implements Icon {

    /**
     * Not final: ResourceIcon.createTintedIcon replaces it with a tinted wrapper after
     * construction.
     */
    public Drawable drawable;

    public DrawableIcon(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void applyPreference(Preference preference) {
        IconUtils.applyPreference(this, preference);
    }

    @Override
    public void applyImage(ImageView imageView) {
        imageView.setImageDrawable(drawable);
    }
}
