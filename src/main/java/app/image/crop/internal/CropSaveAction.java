/*
 * Starts an asynchronous save of the crop view's current crop into the image URI this action
 * carries, a pending entry created by CropImageRepository before the action is posted.
 */
package app.image.crop.internal;

import android.graphics.Bitmap;
import android.net.Uri;

import app.viewmodel.Listener;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.tools.screenshot.media.editor.image.crop.CropImageFragment;

public class CropSaveAction implements Listener {

    public final Uri imageUri;

    public CropSaveAction(Uri imageUri) {
        this.imageUri = imageUri;
    }

    @Override
    public void onEvent(Object target) {
        CropImageFragment cropFragment = (CropImageFragment) target;
        // Saves the cropped image as JPEG at quality 90, without resizing.
        cropFragment.getBinding().cropImageView.saveCroppedImageAsync(
                imageUri, Bitmap.CompressFormat.JPEG, 90, 0, 0, CropImageView.RequestSizeOptions.NONE);
    }
}
