/*
 * Icon that clears an ImageView's drawable and leaves preferences untouched; as Icon.EMPTY it
 * stands in for null icons in IconUtils.
 */
package app.ui.icon;

import android.widget.ImageView;

import androidx.preference.Preference;

public class EmptyIcon implements Icon {

    @Override
    public void applyPreference(Preference preference) {
        IconUtils.applyPreference(this, preference);
    }

    @Override
    public void applyImage(ImageView imageView) {
        imageView.setImageDrawable(null);
    }

}
