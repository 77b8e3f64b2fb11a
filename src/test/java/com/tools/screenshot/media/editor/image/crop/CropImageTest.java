/*
 * Crops a known rectangle out of a 200x300 image whose left half is red and right half is blue,
 * then checks the new JPEG's size and colour and that the preview opens with its URI. The two
 * openCrop helpers reach the crop screen either from the preview, as a user would, or from an
 * editor that is already open; CropImageRulesTest uses them too.
 */
package com.tools.screenshot.media.editor.image.crop;

import static com.tools.screenshot.media.editor.EditorFixtures.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tools.screenshot.media.editor.image.EditImageFragment;
import com.tools.screenshot.media.editor.image.EditImageTest;
import com.tools.screenshot.media.preview.PreviewMediaActivity;
import com.tools.screenshot.media.preview.PreviewMediaInput;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

/** J31: the editor's crop tool crops a known rectangle into a new JPEG, then the preview opens. */
@RunWith(RobolectricTestRunner.class)
public class CropImageTest {

    @Test(timeout = 120_000)
    public void cropOfAKnownRectangleGivesANewJpegOfThatSizeAndOpensThePreview() throws Exception {
        startMediaStore();
        Bitmap halves = solid(200, 300, Color.RED);
        // Fills x from 100 to 199 over all 300 rows with blue, giving the red-left, blue-right
        // halves.
        halves.setPixels(blue(100 * 300), 0, 100, 100, 0, 100, 300);
        Uri screenshot = insertImage(halves);
        CropImageFragment crop = openCrop(screenshot);

        // The rectangle runs from 120 to 180 across and 40 to 140 down, so it is 60x100 and lies
        // wholly inside the blue half, which starts at x = 100.
        crop.getBinding().cropImageView.setCropRect(new Rect(120, 40, 180, 140));
        crop.getBinding().fabCrop.performClick();

        Intent preview = nextStartedActivity();
        List<Uri> images = rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "SCAR_");
        assertEquals(2, images.size());
        Uri cropped = images.get(1);
        assertEquals(PreviewMediaActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(cropped, ((PreviewMediaInput) Parcels.unwrap(preview.getParcelableExtra("media"))).getUri());
        Bitmap saved = readImage(cropped);
        assertEquals(60, saved.getWidth());
        assertEquals(100, saved.getHeight());
        // The centre of the crop, (30, 50), must be blue; red there would mean the wrong region
        // was cut.
        int pixel = saved.getPixel(30, 50);
        assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 60);
    }

    /**
     * Returns n copies of Color.BLUE; 100 * 300 covers the right half of the 200x300 image.
     */
    static int[] blue(int n) {
        int[] pixels = new int[n];
        java.util.Arrays.fill(pixels, Color.BLUE);
        return pixels;
    }

    /** Opens the image in the editor from the preview and taps the crop tool; the crop screen's image is loaded. */
    static CropImageFragment openCrop(Uri image) throws Exception {
        openFromPreview(PreviewMediaInput.image(image));
        return openCrop(EditImageTest.editor((FragmentActivity) launch(nextStartedActivity())));
    }

    /** Taps the editor's crop tool and waits for the crop screen's image. */
    static CropImageFragment openCrop(EditImageFragment editor) throws Exception {
        // The host is taken before tapping, because the crop screen replaces the editor as the
        // host's primary fragment.
        Fragment host = editor.getParentFragment();
        // Position 0 of the tool list is the crop tool.
        EditImageTest.clickTool(editor, 0);
        CropImageFragment[] crop = new CropImageFragment[1];
        // Waits until the crop fragment is primary and its crop rectangle is non-null, which
        // happens only once its image has loaded; the array keeps the fragment found.
        assertTrue(waitUntil(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof CropImageFragment
                && (crop[0] = (CropImageFragment) host.getChildFragmentManager().getPrimaryNavigationFragment())
                        .getBinding().cropImageView.getCropRect() != null));
        return crop[0];
    }
}
