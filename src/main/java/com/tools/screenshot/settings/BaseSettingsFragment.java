/*
 * Base for settings screens hosted in SettingsActivity. Once the activity is created it logs the
 * setup and applies the subclass's toolbar title. It then sends both the toolbar navigation button
 * and the system back button to the subclass's finishHost.
 */
package com.tools.screenshot.settings;

import app.util.AppHelpers;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import app.ui.title.ToolbarTitle;

import com.zaltaza.library.android.commons.app.BasePreferenceFragment;

public abstract class BaseSettingsFragment extends BasePreferenceFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        AppHelpers.logFragmentSetUp(this);

        // The cast throws outside SettingsActivity, and the toolbar must already be set, which
        // SettingsActivity does in its onCreate.
        SettingsActivity settingsActivity = (SettingsActivity) requireActivity();

        getToolbarConfig().applyToolbar(settingsActivity.toolbar);
        settingsActivity.toolbar.setNavigationOnClickListener(this::onNavigationClick);

        // The callback is tied to the view lifecycle, so it goes away when this fragment's view is
        // destroyed and no longer catches back presses.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finishHost();
            }
        });
    }

    public abstract ToolbarTitle getToolbarConfig();

    public abstract void finishHost();

    public void onNavigationClick(View navigationView) {
        finishHost();
    }
}
