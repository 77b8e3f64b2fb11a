package app.menu;

import app.ui.icon.DrawableIcon;

import a.a.a.a.n;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import b.b.p.i.g_2;
import b.b.p.i.l_2;

/**
 * Inflates menuResId into a fresh menu on every show, so callback must be set before show is
 * called.
 */
@SuppressLint("RestrictedApi")
public class TintedPopupMenu {

    public final int menuResId;
    public g_2.a_2 callback;

    public TintedPopupMenu(int menuResId) {
        this.menuResId = menuResId;
    }

    public void show(View view, Integer tint) {
        g_2 menu = new g_2(view.getContext());
        // callback is read only at this point; changing it later does not reach a menu already
        // shown.
        menu.e = callback;
        MenuInflater menuInflater = new MenuInflater(view.getContext());
        menuInflater.inflate(menuResId, menu);
        if (tint != null) {
            view.getContext();
            // Tint every item icon with the given color
            for (int i = 0; i < menu.size(); i++) {
                MenuItem menuItem = menu.getItem(i);
                Drawable drawable = menuItem.getIcon();
                DrawableIcon icon = new DrawableIcon(drawable);
                // The tinted copy replaces the item's icon, so the color applies to the shown
                // menu.
                Drawable tinted = n.V1(icon.drawable);
                tinted.setTint(tint);
                icon.drawable = tinted;
                menuItem.setIcon(tinted);
            }
        }
        l_2 helper = new l_2(view.getContext(), menu, view, false, b.b.a_2.popupMenuStyle, 0);
        helper.d(true);
        // When helper.g() returns false, show throws IllegalStateException rather than returning.
        if (!helper.g()) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
    }

    /**
     * Supplies an empty b, so subclasses such as MenuItemClickAdapter only implement a.
     */
    public static abstract class MenuCallback implements g_2.a_2 {

        @Override
        public void b(g_2 menu) {
        }
    }
}
