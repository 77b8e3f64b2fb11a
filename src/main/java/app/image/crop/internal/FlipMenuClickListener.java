/*
 * Forwards a click to the crop fragment's showFlipMenu with the clicked view; the listener holds
 * nothing but the fragment reference.
 */
package app.image.crop.internal;

import android.view.View;

import com.tools.screenshot.media.editor.image.crop.CropImageFragment;

public final class FlipMenuClickListener implements View.OnClickListener {
    public final CropImageFragment cropFragment;

    public FlipMenuClickListener(CropImageFragment cropFragment) {
        this.cropFragment = cropFragment;
    }

    @Override
    public final void onClick(View view) {
        this.cropFragment.showFlipMenu(view);
    }
}
