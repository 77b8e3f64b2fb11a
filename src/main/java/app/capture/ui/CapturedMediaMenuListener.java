/*
 * Handles the captured-media toolbar. A navigation icon click opens the bottom navigation drawer,
 * and the settings menu item starts SettingsActivity for a result. Both paths log an analytics
 * event, and the settings path also reports shortcut usage.
 */
package app.capture.ui;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.util.AppHelpers;
import app.events.item.ContentItem;
import app.navigation.SafeNavController;
import app.shortcuts.SettingsShortcut;

import com.tools.screenshot.R;
import com.tools.screenshot.media.grid.CapturedMediaFragment;
import com.tools.screenshot.settings.SettingsActivity;

public class CapturedMediaMenuListener implements Toolbar.OnMenuItemClickListener, View.OnClickListener {

    public final SettingsShortcut settingsShortcut;

    /**
     * The constructor does not set this field. It must be assigned before any menu click, because
     * the settings branch reads it for the context and to start the activity.
     */
    public CapturedMediaFragment mediaFragment;

    public CapturedMediaMenuListener(final SettingsShortcut settingsShortcut) {
        super();
        this.settingsShortcut = settingsShortcut;
    }

    @Override
    public void onClick(final View view) {
        // The NavController is looked up from the clicked view and wrapped with that view's
        // context.
        final SafeNavController safeNavController =
                new SafeNavController(view.getContext(), AppHelpers.findNavController(view));

        safeNavController.navigate(R.id.action_capturedMediaFragment_to_bottomNavigationDrawerFragment);
        final Context context = view.getContext();
        final ContentItem contentItem = ContentItem.navigationIcon();
        contentItem.itemId = "premium_status";
        AppHelpers.logEvent(context, contentItem);

    }

    @Override
    public boolean onMenuItemClick(final MenuItem menuItem) {
        final int itemId = menuItem.getItemId();
        if(itemId == R.id.action_settings) {
            final Context context = mediaFragment.requireContext();
            final Intent settingsActivity = SettingsActivity.createIntent(context);
            // The activity is started through the fragment, so the fragment's onActivityResult
            // receives the outcome with request code 302.
            mediaFragment.startActivityForResult(settingsActivity, 302);
            final ContentItem contentItem = ContentItem.menuItem();
            contentItem.itemId = "open_settings";
            AppHelpers.logEvent(context, contentItem);
            settingsShortcut.reportUsage();
            return true;
        }
        // Returning false tells the toolbar that this listener did not handle any item other than
        // settings.
        return false;
    }
}
