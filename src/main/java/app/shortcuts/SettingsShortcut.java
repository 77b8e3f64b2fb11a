/*
 * Settings-only shortcut whose click only reports use; getIntentAction returns the same string
 * given to the constructor.
 */
package app.shortcuts;

public class SettingsShortcut extends NonActionShortcut {

    public SettingsShortcut(ShortcutPublisher publisher) {
        super("settings_shortcut_id", publisher, "settings_shortcut_intent_action");
    }

    @Override
    public String getIntentAction() {
        return "settings_shortcut_intent_action";
    }
}
