/*
 * Settings for one recording, read through the output field by MediaRecorderStrategy.
 */
package app.recorder;

import android.content.Context;
import android.media.CamcorderProfile;
import android.media.projection.MediaProjection;

public class RecordingParams {

    public final Context context;
    public final MediaProjection mediaProjection;
    public final String name;

    public boolean audioEnabled = true;
    /**
     * When null, MediaRecorderStrategy records at the preferred screen size instead of using
     * profile settings.
     */
    public CamcorderProfile profile;

    public RecordingParams(Context context, MediaProjection mediaProjection, String name) {
        this.context = context;
        this.mediaProjection = mediaProjection;
        this.name = name;
    }
}
