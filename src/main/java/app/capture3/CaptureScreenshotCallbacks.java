/*
 * Handles screenshot capturer events for the service. A captured bitmap is saved as a JPEG through
 * SaveBitmapTask and the resulting Uri is opened in the preview screen. A failure shows a toast,
 * and the start event is passed on to ScreenshotCallbacks.notifyStarted.
 */
package app.capture3;

import android.graphics.Bitmap;
import android.net.Uri;

import com.tools.screenshot.R;
import com.tools.screenshot.media.preview.PreviewMediaActivity;
import com.tools.screenshot.service.CaptureService;

import app.media.copy.MediaTaskFactory;
import app.media.copy.SaveBitmapTask;
import app.screenshot.ScreenshotCallbacks;
import app.screenshot.ScreenshotListener;

import app.util.AppHelpers;

public class CaptureScreenshotCallbacks implements ScreenshotListener {
    public final CaptureService service;

    public CaptureScreenshotCallbacks(CaptureService service) {
        this.service = service;
    }

    @Override
    public void onCaptureFailed(Throwable e) {
        AppHelpers.showToast(service, R.string.screenshot_error_message);
    }

    @Override
    public void onCaptured(Bitmap bitmap) {
        final MediaTaskFactory mediaTaskFactory = service.mediaTaskFactory;
        // Builds a name such as SCAR_Screenshot_123456789.jpg; nanoTime counts from an arbitrary
        // origin, so the number is not a date.
        String filename = new StringBuilder("SCAR_Screenshot_")
                .append(System.nanoTime())
                .append(".jpg")
                .toString();
        // The Uri is taken from get before the preview opens, so this method waits for the save's
        // result.
        Uri uri = (Uri) new SaveBitmapTask(
                mediaTaskFactory.context,
                mediaTaskFactory.mediaStore,
                bitmap,
                filename
        ).get();
        PreviewMediaActivity.openImageFromService(service, uri);
    }

    @Override
    public void onCaptureStarted() {
        ScreenshotCallbacks.notifyStarted(this);
    }
}
