/*
 * Forwards a click to the static CropImageFragment.rotateImage with the crop view captured at
 * construction and the clicked view, so no fragment instance is needed.
 */
package app.image.crop.internal;

import android.view.View;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.tools.screenshot.media.editor.image.crop.CropImageFragment;

public final class RotateClickListener implements View.OnClickListener {
    public final CropImageView cropView;

    public RotateClickListener(CropImageView cropImageView) {
        this.cropView = cropImageView;
    }

    @Override
    public final void onClick(View view) {
        CropImageFragment.rotateImage(this.cropView, view);
    }
}
