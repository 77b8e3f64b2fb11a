/*
 * Routes a click on its view to the crop fragment's onSaveClick handler with the clicked view; the
 * listener keeps only the fragment reference.
 */
package app.image.crop.internal;

import android.view.View;

import com.tools.screenshot.media.editor.image.crop.CropImageFragment;

public final class CropSaveClickListener implements View.OnClickListener {
    public final CropImageFragment cropFragment;

    public CropSaveClickListener(CropImageFragment cropFragment) {
        this.cropFragment = cropFragment;
    }

    @Override
    public final void onClick(View view) {
        this.cropFragment.onSaveClick(view);
    }
}
