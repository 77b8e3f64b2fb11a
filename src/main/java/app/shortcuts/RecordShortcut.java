package app.shortcuts;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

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
    public b.i.k.b.a_2 createShortcutInfo() {
        Context context = this.context;
        b.i.k.b.a_2 shortcutInfo = new b.i.k.b.a_2();
        shortcutInfo.a = context;
        shortcutInfo.b = id;
        shortcutInfo.f = IconCompat.createWithResource(context, R.drawable.ic_shortcut_fiber_manual_record);
        shortcutInfo.d = context.getString(R.string.record);
        shortcutInfo.e = context.getString(R.string.record);
        // The array always holds exactly one intent, so the second check below can fail only if
        // this line changes.
        shortcutInfo.c = new Intent[]{new Intent(context, RecordShortcutIntentReceiverActivity.class).setAction(intentAction)};
        // These checks throw IllegalArgumentException. When called through
        // ShortcutManagerPublisher, the exception is logged instead.
        if (TextUtils.isEmpty(shortcutInfo.d)) {
            throw new IllegalArgumentException("Shortcut must have a non-empty label");
        }
        Intent[] intents = shortcutInfo.c;
        if (intents == null || intents.length == 0) {
            throw new IllegalArgumentException("Shortcut must have an intent");
        }
        return shortcutInfo;
    }
}
