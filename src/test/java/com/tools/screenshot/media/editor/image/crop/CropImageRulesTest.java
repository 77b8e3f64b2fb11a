/*
 * Tests the crop screen reached from the image editor: rotating before the crop, the flip and
 * shape popup menus, a save the media store refuses, and the exit icon returning to the editor.
 * Screens are opened through CropImageTest.openCrop, and the saved result is read back as the
 * second SCAR_ row. pick drives a popup menu by taking the newest window the shadow window manager
 * holds and clicking the list item whose MenuItem id matches.
 */
package com.tools.screenshot.media.editor.image.crop;

import static com.tools.screenshot.media.editor.EditorFixtures.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import com.tools.screenshot.R;
import com.tools.screenshot.media.editor.image.EditImageFragment;
import com.tools.screenshot.media.editor.image.EditImageRulesTest;
import com.tools.screenshot.media.preview.PreviewMediaActivity;
import com.tools.screenshot.screenrecorder.tools.DrawActivityTest;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The crop screen's rules: rotate and flip before the crop, the shape menu, a failed save, and leaving without saving. */
@RunWith(RobolectricTestRunner.class)
public class CropImageRulesTest {

    static final Uri IMAGES = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    @Test(timeout = 60_000)
    public void aRotatedImageIsSavedRotated() throws Exception {
        startMediaStore();
        // The source is 200 wide and 300 tall.
        CropImageFragment crop = CropImageTest.openCrop(insertImage(solid(200, 300, Color.GREEN)));

        crop.getBinding().rotateRight.performClick();
        crop.getBinding().fabCrop.performClick();

        assertNotNull(nextStartedActivity());
        Bitmap saved = readImage(rows(IMAGES, "SCAR_").get(1));
        // One right rotation swaps the sides, so the saved file is 300 wide and 200 tall.
        assertEquals(300, saved.getWidth());
        assertEquals(200, saved.getHeight());
    }

    @Test(timeout = 60_000)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFlipAndShapeMenusRunEachItemAndAHorizontalFlipIsSavedMirrored() throws Exception {
        startMediaStore();
        Bitmap halves = solid(200, 300, Color.RED);
        // With offset 0 and stride 100, setPixels writes a 100x300 blue block starting at x = 100,
        // making the right half blue and leaving the left half red.
        halves.setPixels(CropImageTest.blue(100 * 300), 0, 100, 100, 0, 100, 300);
        CropImageFragment crop = CropImageTest.openCrop(insertImage(halves));
        View flip = crop.getBinding().flipImage;
        View shape = crop.getBinding().cropShapes;

        // Each half is the same colour all the way down, so the vertical flip changes nothing that
        // is checked; only the horizontal flip swaps the halves.
        pick(flip, R.id.crop_image_menu_flip_vertically);
        pick(flip, R.id.crop_image_menu_flip_horizontally);
        pick(shape, R.id.crop_circle);
        assertEquals(CropImageView.CropShape.OVAL, crop.getBinding().cropImageView.getCropShape());
        // Switching back to a rectangle leaves the shape as it was before, with both shape items
        // run.
        pick(shape, R.id.crop_rectangle);
        assertEquals(CropImageView.CropShape.RECTANGLE, crop.getBinding().cropImageView.getCropShape());
        crop.getBinding().fabCrop.performClick();

        assertEquals(PreviewMediaActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        Bitmap saved = readImage(rows(IMAGES, "SCAR_").get(1));
        // After the horizontal flip the left half (x = 50) must be blue and the right half (x =
        // 150) red.
        assertTrue(Color.blue(saved.getPixel(50, 150)) > 200 && Color.red(saved.getPixel(50, 150)) < 60);
        assertTrue(Color.red(saved.getPixel(150, 150)) > 200 && Color.blue(saved.getPixel(150, 150)) < 60);
    }

    /** Taps the button, then the item of the popup menu it shows. */
    static void pick(View button, int itemId) {
        button.performClick();
        // Idling lets the popup window be added before its list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        WindowManager windowManager = RuntimeEnvironment.getApplication().getSystemService(WindowManager.class);
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
        // The popup is taken to be the most recently added window.
        ListView list = DrawActivityTest.findList(windows.get(windows.size() - 1));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                list.performItemClick(list.getChildAt(i), i, list.getAdapter().getItemId(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reaching here means the popup had no item with that id.
        fail("no menu item " + itemId);
    }

    @Test(timeout = 60_000)
    public void aFailedSaveShowsItsMessageAndOpensNoPreview() throws Exception {
        Robolectric.setupContentProvider(EditImageRulesTest.RefusingMediaProvider.class, "media");
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            solid(100, 100, Color.WHITE).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // There is no media-store row to open a preview from, so the editor is opened directly on
        // the file and the crop tool is tapped from it.
        CropImageFragment crop = CropImageTest.openCrop(EditImageRulesTest.openEditor(Uri.fromFile(file)));

        crop.getBinding().fabCrop.performClick();

        assertTrue(waitUntil(() -> ShadowToast.getLatestToast() != null));
        assertEquals(crop.getString(R.string.saving_image_failed), ShadowToast.getTextOfLatestToast());
        // With the save refused, no preview activity may have been started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test(timeout = 60_000)
    public void exitGoesBackToTheEditorWithoutSaving() throws Exception {
        startMediaStore();
        EditImageFragment editor = EditImageRulesTest.openEditor(insertImage(solid(100, 100, Color.WHITE)));
        CropImageFragment crop = CropImageTest.openCrop(editor);

        crop.getBinding().exitCropping.performClick(); // the exit icon

        // The crop screen is done once the navigation host's primary fragment is the editor again.
        assertTrue(waitUntil(() -> editor.getParentFragment().getChildFragmentManager()
                .getPrimaryNavigationFragment() instanceof EditImageFragment));
        // Only the original row exists, pending rows included, so leaving saved nothing.
        assertEquals(1, rowsWithPending(IMAGES));
    }
}
