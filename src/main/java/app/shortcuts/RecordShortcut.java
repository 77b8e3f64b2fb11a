package app.shortcuts;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.tools.screenshot.R;
import com.tools.screenshot.shortcuts.RecordShortcutIntentReceiverActivity;

/**
 * Dynamic launcher shortcut. It opens RecordShortcutIntentReceiverActivity with action
 * record_shortcut_intent_action.
 */
public class RecordShortcut extends ShortcutAction {

    public final Context context;

    public RecordShortcut(Context context, ShortcutPublisher publisher) {
        super("record_shortcut_id", publisher, "record_shortcut_intent_action");
        this.context = context;
    }

    @Override
    public ShortcutInfoCompat createShortcutInfo() {
        ShortcutInfoCompat shortcutInfo = new ShortcutInfoCompat.Builder(context, id)
                .setIcon(IconCompat.createWithResource(context, R.drawable.ic_shortcut_fiber_manual_record))
                .setShortLabel(context.getString(R.string.record))
                .setLongLabel(context.getString(R.string.record))
                // The array always holds exactly one intent, so the intent check in build() can
                // fail only if this line changes.
                .setIntents(new Intent[]{new Intent(context, RecordShortcutIntentReceiverActivity.class).setAction(intentAction)})
                // build() throws IllegalArgumentException for an empty label or no intent. When
                // called through ShortcutManagerPublisher, the exception is logged instead.
                .build();
        return shortcutInfo;
    }
}
