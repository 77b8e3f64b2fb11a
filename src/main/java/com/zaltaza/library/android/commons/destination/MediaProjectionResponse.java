package com.zaltaza.library.android.commons.destination;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;

import java.util.Optional;

/**
 * The answer of the screen-capture consent screen, kept by CaptureService so a projection can be
 * obtained from it when a screenshot or a recording starts.
 */
public class MediaProjectionResponse {

    public final int resultCode;
    public final Intent intent;

    public MediaProjectionResponse(int resultCode, Intent intent) {
        this.resultCode = resultCode;
        this.intent = intent;
    }

    /**
     * Empty when the system gives no projection for this answer (e.g. a refused consent).
     */
    public Optional<MediaProjection> getMediaProjection(Context context) {
        MediaProjectionManager manager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        return Optional.ofNullable(manager.getMediaProjection(resultCode, intent));
    }

    @Override
    public String toString() {
        return "MediaProjectionResponse{resultCode=" + resultCode + ", intent=" + intent + '}';
    }
}
