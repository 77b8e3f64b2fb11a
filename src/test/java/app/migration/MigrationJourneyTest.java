/*
 * Seeds three small files in a ScreenshotCapture folder under the public Pictures and Movies
 * directories, starts the launcher and checks what it leaves behind. The platform set-up and the
 * storage permission come first, so the launcher can read the files and insert into the media
 * provider. oldFile creates each source file, and names reads the display names back from one
 * media store collection.
 */
package app.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.tools.screenshot.StartApp;
import com.tools.screenshot.launcher.LauncherActivity;
import com.tools.screenshot.main.MainActivity;
import com.tools.screenshot.media.grid.Gallery;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J2: the launcher moves the old folders' media into the media store as SCAR_ items, shows the
 * progress bar, deletes the originals and opens the main screen, whose grid shows the three.
 */
@RunWith(RobolectricTestRunner.class)
public class MigrationJourneyTest {

    @Test(timeout = 60_000)
    public void oldMediaMovesIntoTheStore() throws Exception {
        // Registers the media provider and binds the capture service before any activity is built.
        // The migration's inserts and the queries in names both go through that provider.
        StartApp.startPlatform();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File shot = oldFile(Environment.DIRECTORY_PICTURES, "shot1.png");
        File shot2 = oldFile(Environment.DIRECTORY_PICTURES, "shot2.jpg");
        File video = oldFile(Environment.DIRECTORY_MOVIES, "clip.mp4");

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Idles the main looper until the launcher starts its next activity, so the checks below
        // run after it has moved on.
        Intent next = StartApp.nextStartedActivity(launcher);

        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The progress bar is still visible on the launcher after it has handed over to the main
        // screen.
        assertEquals(View.VISIBLE, launcher.binding.migrationProgressBar.getVisibility());
        assertTrue(launcher.isFinishing());
        assertFalse(shot.exists() || shot2.exists() || video.exists());
        assertEquals(List.of("SCAR_shot1.png", "SCAR_shot2.jpg"), names(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        assertEquals(List.of("SCAR_clip.mp4"), names(MediaStore.Video.Media.EXTERNAL_CONTENT_URI));

        // Four rows are expected: a first row starting with "# ", then the three migrated items.
        // Their order is not fixed, hence the set comparison.
        List<String> rows = Gallery.rows(Gallery.open(next));
        assertEquals(4, rows.size());
        assertTrue(rows.get(0).startsWith("# "));
        assertEquals(Set.of("SCAR_shot1.png", "SCAR_shot2.jpg", "SCAR_clip.mp4"), Set.copyOf(rows.subList(1, 4)));
    }

    static File oldFile(String type, String name) throws IOException {
        // The folder sits in the public directory of the given type, so the pictures and the movie
        // start in separate roots and end up in separate store collections.
        File dir = new File(Environment.getExternalStoragePublicDirectory(type), "ScreenshotCapture");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A few bytes are enough, because only names and deletion are checked, not content.
            out.write(new byte[]{1, 2, 3});
        }
        return file;
    }

    /**
     * Queries only the _display_name column, with no selection and no sort order, so the list
     * follows the provider's own order. The images assertion expects shot1 before shot2.
     */
    static List<String> names(android.net.Uri collection) {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(collection, new String[]{"_display_name"}, null, null, null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        return names;
    }
}
