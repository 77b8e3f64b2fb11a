/*
 * Shows a short centered toast saying the image could not be saved; CropImageRepository posts the
 * shared instance whenever a save or crop step yields no URI.
 */
package app.image.crop.internal;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import app.viewmodel.Listener;
import common.AppUtils;

import com.tools.screenshot.R;
import com.tools.screenshot.media.editor.image.crop.CropImageFragment;

public class CropFailureAction implements Listener {

    public static final Listener instance = new CropFailureAction();

    @Override
    public void onEvent(Object target) {
        CropImageFragment cropFragment = (CropImageFragment) target;
        Context context = cropFragment.requireContext();
        AppUtils.showToast(
                context, context.getString(R.string.saving_image_failed), Toast.LENGTH_SHORT, Gravity.CENTER);
    }
}
