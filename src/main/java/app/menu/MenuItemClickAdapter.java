/*
 * Adapts a plain MenuItem click listener to the menu callback that TintedPopupMenu sets on its
 * MenuBuilder; the listener's return value tells the menu whether the selection was handled.
 */
package app.menu;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public class MenuItemClickAdapter extends TintedPopupMenu.MenuCallback {

    public final MenuItem.OnMenuItemClickListener listener;

    public MenuItemClickAdapter(TintedPopupMenu menu, MenuItem.OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return listener.onMenuItemClick(item);
    }
}
