/*
 * Asks the MediaProjectionManager for its screen capture consent intent and wraps the returned
 * code and intent in a MediaProjectionResponse.
 */
package app.intent;

import android.content.Intent;
import android.media.projection.MediaProjectionManager;

import com.zaltaza.library.android.commons.destination.MediaProjectionResponse;

public class ScreenCaptureIntent extends ActivityIntentRequest {

    public final MediaProjectionManager mediaProjectionManager;

    public ScreenCaptureIntent(MediaProjectionManager mediaProjectionManager) {
        this.mediaProjectionManager = mediaProjectionManager;
    }

    @Override
    public Intent createIntent() {
        return mediaProjectionManager.createScreenCaptureIntent();
    }

    /**
     * Reached through getResult only for RESULT_OK with a non-null intent.
     */
    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return new MediaProjectionResponse(resultCode, intent);
    }
}
