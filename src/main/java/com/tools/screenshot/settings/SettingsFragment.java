/*
 * Top settings screen, inflated from preferences_app. onActivityCreated wires the preferences: the
 * screen recorder entry opens a nested settings screen, a language change returns a result and
 * closes the activity, the theme entry is bound, and the floating button entry opens its
 * customizing activity. The dependency fields are not assigned in this class. onCreate uses
 * viewModelFactory to build shortcutDispatcher, which onActivityCreated then needs, so the
 * fragment lifecycle order matters here.
 */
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

public class SettingsFragment extends BaseSettingsFragment {

    /**
     * Must be set before onCreate runs, because onCreate reads it.
     */
    public ViewModelFactoryImpl viewModelFactory;
    /**
     * Created in onCreate and told in onActivityCreated that this fragment is shown.
     */
    public ShortcutDispatcher shortcutDispatcher;
    /**
     * Not assigned in this class; the click handlers call these directly, so they must be set
     * before any click.
     */
    public ScreenRecorderSettingsShortcut screenRecorderShortcut;
    public FloatingButtonShortcut floatingButtonShortcut;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences_app, rootKey);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        requirePreference(R.string.pref_key_screen_recorder)
                .setOnPreferenceClickListener(this::onScreenRecorderPreferenceClick);

        // Throws NullPointerException when the inflated preferences have no LanguagePreference
        // under that key.
        Objects.requireNonNull(getPreference("pref_app_lang", LanguagePreference.class))
                .setOnPreferenceChangeListener(this::onLanguageChanged);

        ThemePreference.bindThemePreference(this);

        // No null check here, so a missing floating button preference fails with
        // NullPointerException.
        getPreference("pref_floating_btn", FloatingButtonPreference.class)
                .setOnPreferenceClickListener(this::onFloatingButtonPreferenceClick);

        // Relies on shortcutDispatcher having been assigned in onCreate; it is null until then.
        shortcutDispatcher.onFragmentResumed(this);
    }

    @Override
    public ToolbarTitle getToolbarConfig() {
        return new TextToolbarTitle(R.string.settings);
    }

    @Override
    public void finishHost() {
        requireActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shortcutDispatcher = viewModelFactory.forChildFragment(this, ShortcutDispatcher.class);
    }

    public boolean onScreenRecorderPreferenceClick(Preference preference) {
        new SafeNavController(
                requireContext(),
                NavHostFragment.findNavController(this))
                .navigate(R.id.action_settingsFragment3_to_screenRecorderSettingsFragment2);
        // Usage is reported after navigation is requested.
        screenRecorderShortcut.reportUsage();
        return true;
    }

    public boolean onLanguageChanged(Preference pref, Object o) {
        Activity activity = (SettingsActivity) requireActivity();
        // This action is what SettingsActivity.isLanguageChangedResult looks for, so the caller
        // can tell a language change from other results.
        activity.setResult(Activity.RESULT_OK, new Intent().setAction("com.tools.screenshot.language.changed"));
        activity.finish();
        // Returning true still lets the new language be saved even though the activity is
        // finishing.
        return true;
    }

    public boolean onFloatingButtonPreferenceClick(Preference preference) {
        // Uses the preference's own context to build the intent.
        startActivity(CustomizeFloatingButtonActivity.createIntent(preference.getContext()));
        floatingButtonShortcut.reportUsage();
        // Returning true marks the click as handled.
        return true;
    }
}
