/*
 * Inflates a menu resource into a new MenuBuilder on each show call, optionally tints every icon,
 * and pops it up anchored to a view with icons forced visible. Item clicks go to whatever is in
 * the public callback field at that moment, such as a MenuItemClickAdapter.
 */
package app.menu;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Lint is silenced here because MenuBuilder and MenuPopupHelper are restricted to the AppCompat
 * library group.
 */
@SuppressLint("RestrictedApi")
public class TintedPopupMenu {

    public final int menuResId;
    /**
     * Read at each show, so assigning it later affects only popups shown afterwards.
     */
    public MenuBuilder.Callback callback;

    public TintedPopupMenu(int menuResId) {
        this.menuResId = menuResId;
    }

    public void show(View view, Integer tint) {
        MenuBuilder menu = new MenuBuilder(view.getContext());
        menu.setCallback(callback);
        MenuInflater menuInflater = new MenuInflater(view.getContext());
        menuInflater.inflate(menuResId, menu);
        if (tint != null) {
            // Tint every item icon with the given color
            for (int i = 0; i < menu.size(); i++) {
                MenuItem menuItem = menu.getItem(i);
                Drawable drawable = menuItem.getIcon();
                // DrawableCompat.wrap lets setTint work on older platform versions; the wrapped
                // drawable then replaces the item's icon.
                Drawable tinted = DrawableCompat.wrap(drawable);
                tinted.setTint(tint);
                menuItem.setIcon(tinted);
            }
        }
        // Anchored to the passed view and styled with the AppCompat popupMenuStyle attribute and
        // no explicit style resource.
        MenuPopupHelper helper = new MenuPopupHelper(view.getContext(), menu, view, false, androidx.appcompat.R.attr.popupMenuStyle, 0);
        helper.setForceShowIcon(true);
        // When helper.tryShow() returns false, show throws IllegalStateException rather than returning.
        if (!helper.tryShow()) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
    }

    /**
     * Supplies an empty onMenuModeChange, so subclasses such as MenuItemClickAdapter only implement
     * onMenuItemSelected.
     */
    public static abstract class MenuCallback implements MenuBuilder.Callback {

        @Override
        public void onMenuModeChange(MenuBuilder menu) {
        }
    }
}
