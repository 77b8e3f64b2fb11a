/*
 * Forwards a click to the crop fragment's toggleGuidelines, passing the crop view captured at
 * construction and the clicked view; the listener keeps these two references and adds no logic of
 * its own.
 */
package app.image.crop.internal;

import android.view.View;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.tools.screenshot.media.editor.image.crop.CropImageFragment;

public final class GuidelinesClickListener implements View.OnClickListener {
    public final CropImageFragment cropFragment;
    public final CropImageView cropView;

    public GuidelinesClickListener(CropImageFragment cropFragment, CropImageView cropImageView) {
        this.cropFragment = cropFragment;
        this.cropView = cropImageView;
    }

    @Override
    public final void onClick(View view) {
        this.cropFragment.toggleGuidelines(this.cropView, view);
    }
}
