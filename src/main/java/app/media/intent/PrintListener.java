/*
 * Glide request listener that turns a finished bitmap load into a print job, or a failed load into
 * a short toast at the top of the screen. Both paths first look up a context for the fragment and
 * do nothing when none is found. printBitmap is static, so PrintBitmapConsumer can call it with
 * whatever context was found; it prints with fit scaling under a fixed job name.
 */
package app.media.intent;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.Toast;

import androidx.print.PrintHelper;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import app.util.AppHelpers;
import com.tools.screenshot.R;
import com.tools.screenshot.common.BaseActivity;
import com.tools.screenshot.media.slider.MediaSliderFragment;

public class PrintListener implements RequestListener {

    public final MediaSliderFragment fragment;

    public PrintListener(
            MediaSliderPresenter presenter,
            MediaSliderFragment fragment) {
        this.fragment = fragment;
    }

    public static void printBitmap(Bitmap bitmap, Context context) {
        PrintHelper helper = new PrintHelper(context);
        // SCALE_MODE_FIT keeps the whole image on the page and pads the edges rather than
        // cropping.
        helper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
        // A null bitmap prints nothing. Width <= height gives portrait, so a square is portrait.
        // For example, 1080x1920 is portrait and 1920x1080 is landscape.
        if (bitmap != null) {
            helper.printBitmap("Print Media", bitmap);
        }
    }

    @Override
    public boolean onResourceReady(
            Object resource,
            Object model,
            Target target,
            DataSource dataSource,
            boolean isFirstResource) {
        Bitmap bitmap = (Bitmap) resource;
        // Printing is skipped silently when no context can be found for the fragment.
        BaseActivity.findContext(fragment)
                .ifPresent(new PrintBitmapConsumer(bitmap));
        // Returning true tells Glide the resource was handled here, so the target does not also
        // receive it. A null resource returns false.
        return resource != null;
    }

    @Override
    public boolean onLoadFailed(
            GlideException e,
            Object model,
            Target target,
            boolean isFirstResource) {
        // As with printing, the message is skipped when no context can be found for the fragment.
        BaseActivity.findContext(fragment).ifPresent(context -> AppHelpers.showToast(
                context,
                context.getString(R.string.loading_media_failed_message),
                Toast.LENGTH_SHORT,
                Gravity.TOP));
        // Returning false lets Glide go on to run the target's own failure handling.
        return false;
    }
}
