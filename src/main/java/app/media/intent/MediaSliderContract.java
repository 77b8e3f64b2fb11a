/*
 * Activity intent request that opens the media slider. createIntent puts the mediaUri field into a
 * "mediaUri" extra on an intent for MediaSliderActivity, and parseResult reads a MediaSliderResult
 * back from the returned intent. Set mediaUri before createIntent is called; if it is left null,
 * the extra is null.
 */
package app.media.intent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.broadcast.ExtraParcelHandler;
import app.intent.ActivityIntentRequest;
import com.tools.screenshot.media.slider.MediaSliderActivity;
import com.tools.screenshot.media.slider.MediaSliderResult;

public class MediaSliderContract extends ActivityIntentRequest {

    public final Context context;
    public Uri mediaUri;

    public MediaSliderContract(Context context) {
        this.context = context;
    }

    @Override
    public Intent createIntent() {
        return new Intent(context, MediaSliderActivity.class)
                .putExtra("mediaUri", mediaUri);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        // Reads the RESULT_KEY extra, the key SetResultAction writes; resultCode is not
        // checked.
        return (MediaSliderResult) new ExtraParcelHandler<>(MediaSliderResult.RESULT_KEY).handle(intent);
    }
}
