package app.ui.icon;

import android.widget.ImageView;

import androidx.preference.Preference;

/**
 * ui object to hold preference or image icon
 */
public interface Icon2 {

    /**
     * One shared instance serves every caller, because EmptyIcon holds no state.
     */
    Icon2 EMPTY = new EmptyIcon();

    void applyPreference(Preference preference);

    void applyImage(ImageView imageView);

}
