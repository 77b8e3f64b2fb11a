package app.ui.adapter.selection;

import android.view.ActionMode;
import android.view.Menu;
import android.view.Window;

/**
 * An implementation of a {@link android.view.ActionMode.Callback} providing easy handling for status bar color changes when an
 * {@link ActionMode} is shown.
 */
public abstract class ActionModeCallback implements android.view.ActionMode.Callback {

    public final Window window;
    public final int statusBarColor;
    public int previousStatusBarColor;

    public ActionModeCallback(Window window, int statusBarColor) {
        this.window = window;
        this.statusBarColor = statusBarColor;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Saved before the color is overwritten, so a subclass can put it back in
        // onDestroyActionMode.
        previousStatusBarColor = window.getStatusBarColor();
        window.setStatusBarColor(statusBarColor);
        // False would abort the mode. SelectionObserver ignores this result and returns true.
        return false;
    }

    @Override
    public abstract void onDestroyActionMode(ActionMode mode);

}
