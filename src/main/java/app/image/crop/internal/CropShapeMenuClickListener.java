/*
 * Forwards a click to the crop fragment's showCropShapeMenu with the clicked view; the listener
 * holds nothing but the fragment reference.
 */
package app.image.crop.internal;

import android.view.View;

import com.tools.screenshot.media.editor.image.crop.CropImageFragment;

public final class CropShapeMenuClickListener implements View.OnClickListener {
    public final CropImageFragment cropFragment;

    public CropShapeMenuClickListener(CropImageFragment cropFragment) {
        this.cropFragment = cropFragment;
    }

    @Override
    public final void onClick(View view) {
        this.cropFragment.showCropShapeMenu(view);
    }
}
