package com.tools.screenshot.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.Preference;

import com.zaltaza.library.android.commons.localization.LanguagePreference;
import com.zaltaza.library.android.materialcore.ThemePreference;
import com.tools.screenshot.R;
import com.tools.screenshot.service.trigger.floating.CustomizeFloatingButtonActivity;
import com.tools.screenshot.service.trigger.floating.FloatingButtonPreference;

import app.shortcuts.FloatingButtonShortcut;
import app.shortcuts.ScreenRecorderSettingsShortcut;
import app.shortcuts.ShortcutDispatcher;
import app.navigation.SafeNavController;
import app.ui.title.TextToolbarTitle;
import app.ui.title.ToolbarTitle;
import app.viewmodel.ViewModelFactoryImpl;

import java.util.Objects;

/**
 * Root settings screen. A language change ends the activity with a result that
 * SettingsActivity.isLanguageChangedResult detects.
 */
public class SettingsFragment extends BaseSettingsFragment {

    /**
     * Must be set before b0 runs, because b0 reads it.
     */
    public ViewModelFactoryImpl viewModelFactory;
    public ShortcutDispatcher settingsViewModel;
    public ScreenRecorderSettingsShortcut screenRecorderNavigator;
    public FloatingButtonShortcut floatingButtonNavigator;

    @Override
    public void R0(Bundle savedInstanceState, String rootKey) {
        U0(R.xml.preferences_app, rootKey);
    }

    @Override
    public void V(Bundle savedInstanceState) {
        super.V(savedInstanceState);

        V0(R.string.pref_key_screen_recorder).i = this::onScreenRecorderPreferenceClick;

        // requireNonNull makes a missing "pref_app_lang" fail here. The floating button lookup
        // below has no such check.
        Objects.requireNonNull(X0("pref_app_lang", LanguagePreference.class))
                .h = this::onLanguageChanged;

        ThemePreference.bindThemePreference(this);

        X0("pref_floating_btn", FloatingButtonPreference.class)
                .i = this::onFloatingButtonPreferenceClick;

        // Relies on settingsViewModel having been assigned in b0; it is null until then.
        settingsViewModel.onFragmentResumed(this);
    }

    @Override
    public ToolbarTitle getToolbarConfig() {
        return new TextToolbarTitle(R.string.settings);
    }

    @Override
    public void finishHost() {
        C0().finish();
    }

    @Override
    public void b0(Bundle savedInstanceState) {
        super.b0(savedInstanceState);
        settingsViewModel = viewModelFactory.forChildFragment(this, ShortcutDispatcher.class);
    }

    /**
     * Navigates first, then records that the recorder settings were opened. Always returns true.
     */
    public boolean onScreenRecorderPreferenceClick(Preference preference) {
        new SafeNavController(
                E0(),
                NavHostFragment.S0(this))
                .navigate(R.id.action_settingsFragment3_to_screenRecorderSettingsFragment2);
        screenRecorderNavigator.onScreenRecorderSettingsOpened();
        return true;
    }

    public boolean onLanguageChanged(Preference pref, Object o) {
        // RESULT_OK plus this action is exactly what SettingsActivity.isLanguageChangedResult
        // checks, so the caller can react to the new language.
        Activity activity = (SettingsActivity) C0();
        activity.setResult(Activity.RESULT_OK, new Intent().setAction("com.tools.screenshot.language.changed"));
        activity.finish();
        return true;
    }

    /**
     * Opens the customize activity, then records that it was opened. Always returns true.
     */
    public boolean onFloatingButtonPreferenceClick(Preference preference) {
        O0(CustomizeFloatingButtonActivity.createIntent(preference.d_5));
        floatingButtonNavigator.onFloatingButtonSettingsOpened();
        return true;
    }
}
