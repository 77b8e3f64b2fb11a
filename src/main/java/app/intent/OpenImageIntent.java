package app.intent;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.Optional;

/**
 * Picks an image from the gallery apps; parseResult gives empty when nothing came back (the pick
 * was cancelled) and otherwise the picked uri, which is itself empty when the result has none.
 */
public class OpenImageIntent extends ActivityIntentRequest<Object> {

    @Override
    public Intent createIntent() {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
    }

    @Override
    public Optional<Optional<Uri>> parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return Optional.empty();
        }
        return Optional.of(Optional.ofNullable(intent.getData()));
    }
}
