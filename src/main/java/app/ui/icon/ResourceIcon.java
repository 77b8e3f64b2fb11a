/*
 * Icon backed by a drawable resource id, passed straight to Preference.setIcon and
 * ImageView.setImageResource. createTintedIcon loads the resource once and returns a separate
 * DrawableIcon tinted with one color.
 */
package app.ui.icon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.preference.Preference;

import app.util.AppHelpers;

public class ResourceIcon implements Icon {

    public final int resId;

    public ResourceIcon(int resId) {
        this.resId = resId;
    }

    @Override
    public void applyPreference(Preference preference) {
        preference.setIcon(resId);
    }

    @Override
    public void applyImage(ImageView imageView) {
        imageView.setImageResource(resId);
    }

    public Icon createTintedIcon(Context context, int color) {
        Drawable drawable = AppCompatResources.getDrawable(context, resId);
        DrawableIcon icon = new DrawableIcon(drawable);
        // The tint goes on the drawable returned by AppHelpers.wrapDrawable, not the loaded one,
        // and that wrapper then replaces the icon's drawable.
        Drawable tinted = AppHelpers.wrapDrawable(icon.drawable);
        tinted.setTint(color);
        icon.drawable = tinted;
        return icon;
    }
}
