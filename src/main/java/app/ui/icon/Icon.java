package app.ui.icon;

import android.widget.ImageView;

import androidx.preference.Preference;

/**
 * ui object to hold preference or image icon
 */
public interface Icon {

    /**
     * One shared instance serves every caller, because EmptyIcon holds no state.
     */
    Icon EMPTY = new EmptyIcon();

    void applyPreference(Preference preference);

    void applyImage(ImageView imageView);

}
