/*
 * Requests an image from the media store picker and, when the returned uri has an authority,
 * copies the picked image through the MediaTaskFactory and returns the copy's uri. The result
 * flows from getResult into parseResult, which opens the uri, decodes it to a Bitmap and saves it
 * under a generated name.
 */
package app.intent;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import app.util.AppHelpers;

import app.media.copy.MediaTaskFactory;

import java.util.Optional;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import logging.Logger;

public class ImagePickIntent extends ActivityIntentRequest {

    public final Context context;
    public final MediaTaskFactory imageSaver;

    public ImagePickIntent(Context context, MediaTaskFactory imageSaver) {
        this.context = context;
        this.imageSaver = imageSaver;
    }

    @Override
    public Intent createIntent() {
        // setType would clear the data, so both are set together.
        return new Intent(Intent.ACTION_PICK)
                .setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        Uri result = intent.getData();
        Logger.log.info("result intent=%s", AppHelpers.describe(intent));
        Uri response;
        // A null uri, or one without an authority, is returned as it is, without copying.
        if (result != null && result.getAuthority() != null && !result.getAuthority().isEmpty()) {
            Logger.log.info("authority=%s", result.getAuthority());
            try (InputStream inputStream = context.getContentResolver().openInputStream(result)) {
                response = copyToAccessibleUri(result, inputStream);
            } catch (IOException e) {
                // Wrapped unchecked, so getOptionalResult does not absorb it and it reaches the
                // caller.
                throw new RuntimeException(e);
            }
        } else {
            response = result;
        }
        Logger.log.info("intent=%s parseResponse=%s", intent, response);
        return response;
    }

    private Uri copyToAccessibleUri(Uri result, InputStream inputStream) {
        // A stream that cannot be decoded makes decodeStream return null, which becomes
        // IllegalArgumentException.
        Bitmap inputBitmap = Optional.ofNullable(BitmapFactory.decodeStream(inputStream))
                .orElseThrow(() -> new IllegalArgumentException("Could not read selected uri=" + result + " into a bitmap"));
        // nanoTime keeps names distinct within a run, giving names like
        // Picked_image_123456789.jpg.
        String displayName = String.format(Locale.ENGLISH, "Picked_image_%d.jpg", System.nanoTime());
        try {
            return imageSaver.saveBitmap(inputBitmap, displayName).get();
        } finally {
            // The bitmap is recycled once the save call returns or throws, so nothing may use it
            // afterwards.
            inputBitmap.recycle();
        }
    }
}
