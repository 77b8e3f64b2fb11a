/*
 * Opens the preview screen for the image URI this action carries, using the crop fragment's
 * context; CropImageRepository.handleCropResult posts it when the crop task yields a URI.
 */
package app.image.crop.internal;

import android.net.Uri;

import app.viewmodel.Listener;

import com.tools.screenshot.media.editor.image.crop.CropImageFragment;
import com.tools.screenshot.media.preview.PreviewMediaActivity;

public class PreviewImageAction implements Listener {

    public final Uri imageUri;

    public PreviewImageAction(Uri imageUri) {
        this.imageUri = imageUri;
    }

    @Override
    public void onEvent(Object target) {
        CropImageFragment cropFragment = (CropImageFragment) target;
        PreviewMediaActivity.openImage(cropFragment.requireContext(), imageUri);
    }
}
