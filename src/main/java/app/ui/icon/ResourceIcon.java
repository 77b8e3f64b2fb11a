package app.ui.icon;

import a.a.a.a.n;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.preference.Preference;

import b.b.l.a.a_2;

public class ResourceIcon implements Icon2 {

    public final int resId;

    public ResourceIcon(int resId) {
        this.resId = resId;
    }

    @Override
    public void applyPreference(Preference preference) {
        // This is the one icon type that sets a preference icon. The resource id is passed
        // straight through.
        preference.b0(resId);
    }

    @Override
    public void applyImage(ImageView imageView) {
        imageView.setImageResource(resId);
    }

    /**
     * Returns a DrawableIcon, so the result loses the resource id and no longer sets preference
     * icons.
     */
    public Icon2 createTintedIcon(Context context, int color) {
        Drawable drawable = a_2.b(context, resId);
        DrawableIcon icon = new DrawableIcon(drawable);
        Drawable tinted = n.V1(icon.drawable);
        // The tint goes on the wrapped drawable, which then replaces the original inside the new
        // icon.
        tinted.setTint(color);
        icon.drawable = tinted;
        return icon;
    }
}
