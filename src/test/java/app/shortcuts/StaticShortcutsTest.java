/*
 * Confirms that the launcher activity's android.app.shortcuts metadata points at
 * shortcuts_settings, then reads that XML and opens SettingsActivity with each shortcut's intent.
 * shortcutIntents walks the XML once and pairs each intent element with the id of the shortcut
 * element last seen. open builds the activity through its full set-up. Each opened screen is
 * checked by its current fragment and, where one follows, by the activity it starts next.
 */
package app.shortcuts;

import static com.tools.screenshot.settings.SettingsScreens.current;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;

import com.tools.screenshot.R;
import com.tools.screenshot.screenrecorder.settings.ScreenRecorderSettingsFragment;
import com.tools.screenshot.service.trigger.floating.CustomizeFloatingButtonActivity;
import com.tools.screenshot.settings.SettingsActivity;
import com.tools.screenshot.settings.SettingsFragment;
import com.tools.screenshot.settings.SettingsScreens;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/** J22, the static launcher shortcuts: each shortcut's intent opens its settings screen. */
@RunWith(RobolectricTestRunner.class)
public class StaticShortcutsTest {

    @Rule
    public final TestRule otherTests = SettingsScreens.forgetsOtherTests();

    @Test(timeout = 60_000)
    public void eachShortcutOpensItsScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The package's launch intent names the launcher activity, whose metadata is read next.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(R.xml.shortcuts_settings, app.getPackageManager()
                .getActivityInfo(launcher.getComponent(), PackageManager.GET_META_DATA)
                .metaData.getInt("android.app.shortcuts"));

        Map<String, Intent> intents = shortcutIntents(app);
        // Exactly three shortcuts are expected. A repeated id would overwrite its entry and shrink
        // this count.
        assertEquals(3, intents.size());

        // The plain settings shortcut shows SettingsFragment and starts nothing further.
        SettingsActivity settings = open(intents.get("settings_shortcut_id"));
        assertTrue(current(settings) instanceof SettingsFragment);
        assertNull(shadowOf(settings).getNextStartedActivity());

        settings = open(intents.get("screen_recorder_settings_shortcut_id"));
        assertTrue(current(settings) instanceof ScreenRecorderSettingsFragment);

        // The floating-button shortcut also lands on SettingsFragment. What sets it apart from the
        // first shortcut is that it goes on to start CustomizeFloatingButtonActivity.
        settings = open(intents.get("floating_button_settings_shortcut_id"));
        assertTrue(current(settings) instanceof SettingsFragment);
        assertEquals(CustomizeFloatingButtonActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    private static SettingsActivity open(Intent intent) {
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    /** The intents of shortcuts_settings.xml by shortcut id, as the launcher reads them. */
    private static Map<String, Intent> shortcutIntents(Context context) throws Exception {
        // LinkedHashMap keeps the shortcuts in the order the file lists them.
        Map<String, Intent> intents = new LinkedHashMap<>();
        String id = null;
        // The shortcut attributes are in the android namespace, so each attribute lookup passes
        // this URI to find them.
        String android = "http://schemas.android.com/apk/res/android";
        XmlResourceParser parser = context.getResources().getXml(R.xml.shortcuts_settings);
        // Only start tags are acted on. End tags, text and other events are skipped until the end
        // of the document.
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            if ("shortcut".equals(parser.getName())) {
                // The id is kept until the next shortcut element, so an intent nested in a
                // shortcut is filed under that shortcut's id. An intent before any shortcut would
                // be filed under null.
                id = parser.getAttributeValue(android, "shortcutId");
            } else if ("intent".equals(parser.getName())) {
                // Rebuilds the intent from its action and its explicit target package and class.
                // Other attributes and extras are not carried over.
                intents.put(id, new Intent(parser.getAttributeValue(android, "action")).setComponent(new ComponentName(
                        parser.getAttributeValue(android, "targetPackage"),
                        parser.getAttributeValue(android, "targetClass"))));
            }
        }
        return intents;
    }
}
