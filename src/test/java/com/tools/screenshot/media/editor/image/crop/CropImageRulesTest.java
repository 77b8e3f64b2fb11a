package com.tools.screenshot.media.editor.image.crop;

import static com.tools.screenshot.media.editor.EditorFixtures.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import com.tools.screenshot.R;
import com.tools.screenshot.media.editor.image.EditImageFragment;
import com.tools.screenshot.media.editor.image.EditImageRulesTest;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The crop screen's rules: rotate before the crop, a failed save, and leaving without saving. */
@RunWith(RobolectricTestRunner.class)
public class CropImageRulesTest {

    static final Uri IMAGES = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    @Test(timeout = 60_000)
    public void aRotatedImageIsSavedRotated() throws Exception {
        startMediaStore();
        CropImageFragment crop = CropImageTest.openCrop(insertImage(solid(200, 300, Color.GREEN)));

        crop.getBinding().rotateClockwise.performClick();
        crop.getBinding().cropSave.performClick();

        assertNotNull(nextStartedActivity());
        Bitmap saved = readImage(rows(IMAGES, "SCAR_").get(1));
        assertEquals(300, saved.getWidth());
        assertEquals(200, saved.getHeight());
    }

    @Test(timeout = 60_000)
    public void aFailedSaveShowsItsMessageAndOpensNoPreview() throws Exception {
        Robolectric.setupContentProvider(EditImageRulesTest.RefusingMediaProvider.class, "media");
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            solid(100, 100, Color.WHITE).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        CropImageFragment crop = CropImageTest.openCrop(EditImageRulesTest.openEditor(Uri.fromFile(file)));

        crop.getBinding().cropSave.performClick();

        assertTrue(waitUntil(() -> ShadowToast.getLatestToast() != null));
        assertEquals(crop.getString(R.string.saving_image_failed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test(timeout = 60_000)
    public void exitGoesBackToTheEditorWithoutSaving() throws Exception {
        startMediaStore();
        EditImageFragment editor = EditImageRulesTest.openEditor(insertImage(solid(100, 100, Color.WHITE)));
        CropImageFragment crop = CropImageTest.openCrop(editor);

        crop.getBinding().cropZoomIn.performClick(); // the exit icon

        assertTrue(waitUntil(() -> editor.getParentFragment().getChildFragmentManager()
                .getPrimaryNavigationFragment() instanceof EditImageFragment));
        assertEquals(1, rowsWithPending(IMAGES));
    }
}
