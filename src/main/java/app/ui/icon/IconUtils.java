/*
 * Static icon helpers: applyImage treats a null icon as Icon.EMPTY, clearing the view, while
 * applyPreference does nothing.
 */
package app.ui.icon;

import android.widget.ImageView;

import androidx.preference.Preference;

public final class IconUtils {

    public static void applyPreference(Icon icon, Preference preference) {
    }

    public static void applyImage(ImageView imageView, Icon icon) {
        // Swapping in Icon.EMPTY lets a null icon clear the view instead of throwing on the call
        // below.
        icon = icon == null ? Icon.EMPTY : icon;
        icon.applyImage(imageView);
    }

}
