/*
 * Settings-only shortcut for when its intent action launched the settings screen. On dispatch it
 * reports the use and then navigates from the settings fragment to the screen recorder settings.
 */
package app.shortcuts;

import android.content.Context;

import androidx.navigation.fragment.NavHostFragment;

import app.navigation.SafeNavController;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.SettingsFragment;

public class ScreenRecorderSettingsShortcut extends NonActionShortcut {

    public ScreenRecorderSettingsShortcut(ShortcutPublisher publisher) {
        super("screen_recorder_settings_shortcut_id", publisher, "screen_recorder_settings_shortcut_intent_action");
    }

    @Override
    public void onFragmentClick(SettingsFragment fragment) {
        reportUsage();
        Context context = fragment.requireContext();
        // This action id has to exist in the graph of the NavController found for this fragment.
        new SafeNavController(context, NavHostFragment.findNavController(fragment)).navigate(R.id.action_settingsFragment3_to_screenRecorderSettingsFragment2);
    }

}
