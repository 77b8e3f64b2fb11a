/*
 * Settings-only shortcut matched by its own intent action. When dispatched to the settings
 * fragment, it reports the use and then opens the floating button customization screen. It cannot
 * be published.
 */
package app.shortcuts;

import com.tools.screenshot.service.trigger.floating.CustomizeFloatingButtonActivity;
import com.tools.screenshot.settings.SettingsFragment;

public class FloatingButtonShortcut extends NonActionShortcut {

    public FloatingButtonShortcut(ShortcutPublisher publisher) {
        super("floating_button_settings_shortcut_id", publisher, "floating_btn_settings_shortcut_intent_action");
    }

    @Override
    public void onFragmentClick(SettingsFragment fragment) {
        reportUsage();
        fragment.startActivity(CustomizeFloatingButtonActivity.createIntent(fragment.requireContext()));
    }

}
