/*
 * Base for shortcuts that holds an id, a publisher and the intent action that selects the
 * shortcut. The dispatcher compares getIntentAction with the launching intent's action and then
 * calls onFragmentClick, which by default only reports the use under the id.
 */
package app.shortcuts;

import com.tools.screenshot.settings.SettingsFragment;

public abstract class Shortcut {

    public final ShortcutPublisher publisher;
    public final String id;
    public final String intentAction;

    public Shortcut(String id, ShortcutPublisher publisher, String intentAction) {
        this.publisher = publisher;
        this.id = id;
        this.intentAction = intentAction;
    }

    public abstract void publish();

    public String getIntentAction() {
        return intentAction;
    }

    public void onFragmentClick(SettingsFragment fragment) {
        reportUsage();
    }

    public abstract void unpublish();

    public void reportUsage() {
        publisher.reportShortcutUsed(id);
    }
}
