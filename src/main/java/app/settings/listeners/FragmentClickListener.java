/*
 * View click listener that forwards every click, together with the clicked view, to the settings
 * fragment's navigation handler.
 */
package app.settings.listeners;

import android.view.View;

import com.tools.screenshot.settings.BaseSettingsFragment;

public final class FragmentClickListener implements
        View.OnClickListener {
    public final BaseSettingsFragment fragment;

    public FragmentClickListener(BaseSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onNavigationClick(view);
    }
}
