/*
 * Robolectric tests of the watermark settings screens, run with native graphics so bitmaps are
 * real. openSettings reaches a screen as a user would: it opens the tools panel, long-presses the
 * tool's row and builds the activity from the intent that press started. The text test changes
 * colour, size, position and text, checking the preview overlay (the newest window) after each
 * change. The image tests answer the image pick through pick, which registers a gallery and
 * delivers its result. They then poll with short sleeps for the stored key or for a toast.
 */
package com.tools.screenshot.screenrecorder.tools;

import static com.tools.screenshot.screenrecorder.tools.ToolsHost.awaitStored;
import static com.tools.screenshot.screenrecorder.tools.ToolsHost.idle;
import static com.tools.screenshot.screenrecorder.tools.ToolsHost.lastWindow;
import static com.tools.screenshot.screenrecorder.tools.ToolsHost.openPanel;
import static com.tools.screenshot.screenrecorder.tools.ToolsHost.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroupAdapter;
import androidx.preference.PreferenceManager;
import androidx.preference.SeekBarPreference;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.screenshot.R;
import com.tools.screenshot.screenrecorder.tools.watermark.WatermarkSettingsActivity;
import com.tools.screenshot.screenrecorder.tools.watermark.WatermarkSettingsFragment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** J26, J27: the watermark settings screens, opened by a long press on the tool's row. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatermarkSettingsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Default preferences, where the image tests look for the stored image key.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Before
    public void overlayAllowed() {
        ToolsHost.newProcess();
        // Settings screens show their preview as an overlay, so overlays are allowed before each
        // test.
        ShadowSettings.setCanDrawOverlays(true);
    }

    /** J26: the default word, then colour, size and a dragged position that a new preview keeps. */
    @Test(timeout = 120_000)
    public void textWatermarkSettings() throws Exception {
        ActivityController<WatermarkSettingsActivity> screen = openSettings(R.string.pref_key_enable_tools_watermark_text);
        WatermarkSettingsFragment<?> settings = fragment(screen.get());
        // The toolbar title names the text watermark screen.
        assertEquals(app.getString(R.string.text_watermark),
                ((Toolbar) screen.get().findViewById(R.id.toolbar)).getTitle().toString());
        // With no text stored, the preview shows the default watermark word.
        assertEquals(app.getString(R.string.watermark), ((TextView) lastWindow()).getText().toString());

        settings.findPreference(app.getString(R.string.pref_key_watermark_text_color)).performClick();
        idle();
        // The colour row opens a dialog with three channel sliders. Setting red 255, green 0 and
        // blue 0 and confirming gives 0xFFFF0000, which is checked below.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.red_slider)).setProgress(255);
        ((SeekBar) dialog.findViewById(R.id.green_slider)).setProgress(0);
        ((SeekBar) dialog.findViewById(R.id.blue_slider)).setProgress(0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((SeekBarPreference) settings.findPreference(app.getString(R.string.pref_key_watermark_text_size))).setValue(30);
        // Lets the colour and size changes reach the preview window.
        idle();
        TextView preview = (TextView) lastWindow();
        assertEquals(0xFFFF0000, preview.getCurrentTextColor());
        assertEquals(30f, preview.getTextSize(), 0.01f);

        // Drags the preview from (5, 5) by (40, 60).
        touch(preview, 5, 5, 40, 60);
        // Waits for the stored position before changing the text, so the preview shown afterwards
        // can read that position.
        awaitStored("pref_watermark_text_pos");
        ((EditTextPreference) settings.findPreference(app.getString(R.string.pref_key_watermark_text))).setText("REC");
        idle();
        WindowManager.LayoutParams moved = (WindowManager.LayoutParams) lastWindow().getLayoutParams();
        assertEquals("REC", ((TextView) lastWindow()).getText().toString());
        // The preview after the text change sits at (40, 60), the drag offset, read back from the
        // stored position.
        assertEquals(40, moved.x);
        assertEquals(60, moved.y);
    }

    /** J27: pick an image (copied into the app's media), then transparency and size. */
    @Test(timeout = 120_000)
    public void imageWatermarkSettings() throws Exception {
        // The image screen closes when storage access is refused, so the permission is granted
        // first.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<WatermarkSettingsActivity> screen = openSettings(R.string.pref_key_enable_tools_watermark_image);
        ImageView preview = (ImageView) lastWindow();
        // The default transparency gives an alpha of 150 / 255, about 0.588.
        assertEquals(150 / 255f, preview.getAlpha(), 0.001f);

        Uri picked = Uri.parse("content://gallery.app/images/1");
        // An 80 by 40 bitmap is encoded as PNG and served for the picked uri, so the app has real
        // image bytes to decode.
        Bitmap image = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        pick(screen.get(), picked);
        String key = app.getString(R.string.pref_key_watermark_image);
        // Polls up to 100 times at 50 ms (about five seconds) until the image key is stored. Each
        // round idles the main looper so results posted there can run.
        for (int i = 0; i < 100 && !prefs.contains(key); i++) {
            Thread.sleep(50);
            idle();
        }
        idle();
        assertTrue(prefs.getString(key, "").startsWith("content://media/"));

        WatermarkSettingsFragment<?> settings = fragment(screen.get());
        ((SeekBarPreference) settings.findPreference(app.getString(R.string.pref_key_watermark_image_transparency))).setValue(51);
        ((SeekBarPreference) settings.findPreference(app.getString(R.string.pref_key_watermark_image_size))).setValue(100);
        idle();
        preview = (ImageView) lastWindow();
        // Transparency 51 gives an alpha of 51 / 255 = 0.2.
        assertEquals(0.2f, preview.getAlpha(), 0.001f);
        // At size 100 the window matches the bitmap's 80 by 40 pixels.
        assertEquals(80, ((WindowManager.LayoutParams) preview.getLayoutParams()).width);
        assertEquals(40, ((WindowManager.LayoutParams) preview.getLayoutParams()).height);
    }

    /** J27: a pick that cannot be read tells so and keeps the stored image. */
    @Test(timeout = 120_000)
    public void unreadablePickShowsFailure() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<WatermarkSettingsActivity> screen = openSettings(R.string.pref_key_enable_tools_watermark_image);

        // A file uri naming a file that does not exist, so reading the pick fails.
        pick(screen.get(), Uri.parse("file:///missing/picked.png"));
        // Polls for about five seconds, idling each round, until a toast appears.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            idle();
        }

        assertEquals(app.getString(R.string.loading_media_failed_message), ShadowToast.getTextOfLatestToast());
        // Nothing was stored under the image key, so the failed pick changed no preference.
        assertTrue(!prefs.contains(app.getString(R.string.pref_key_watermark_image)));
    }

    /** Long-presses the tool's row on the panel and opens the settings screen that starts. */
    private ActivityController<WatermarkSettingsActivity> openSettings(int toolKey) {
        RecordingToolsFragment panel = openPanel();
        Preference row = panel.findPreference(app.getString(toolKey));
        RecyclerView list = panel.getListView();
        // Adapter position of the tool's row, used to find the row's view in the list.
        int position = ((PreferenceGroupAdapter) list.getAdapter()).getPreferenceAdapterPosition(row);
        // The long press on the row's view starts the settings activity, and Robolectric only
        // records that intent.
        list.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        // The recorded intent is used to build and set up the screen as the system would.
        Intent started = shadowOf(app).getNextStartedActivity();
        ActivityController<WatermarkSettingsActivity> screen =
                Robolectric.buildActivity(WatermarkSettingsActivity.class, started).setup();
        idle();
        return screen;
    }

    /** Clicks the image row; a gallery answers the pick with the given uri. */
    private void pick(Activity activity, Uri uri) throws Exception {
        // A gallery activity answering image picks, so the app's pick intent resolves to an
        // activity.
        ComponentName gallery = new ComponentName("gallery.app", "gallery.app.Pick");
        IntentFilter filter = new IntentFilter(Intent.ACTION_PICK, "image/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(gallery);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(gallery, filter);
        // Clicking the image row makes the fragment start the pick, which is then recorded on the
        // activity.
        fragment(activity).findPreference(app.getString(R.string.pref_key_watermark_image)).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        // Masking keeps the low 16 bits of the code the activity recorded, where the fragment's
        // own request code 300 sits.
        assertEquals(300, request.requestCode & 0xffff);
        // The gallery's answer, RESULT_OK with the uri as data, is delivered to the activity and
        // passed on to the fragment.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /**
     * The settings fragment is the one in the container with id fragment.
     */
    private static WatermarkSettingsFragment<?> fragment(Activity activity) {
        return (WatermarkSettingsFragment<?>) ((WatermarkSettingsActivity) activity)
                .getSupportFragmentManager().findFragmentById(R.id.fragment);
    }
}
