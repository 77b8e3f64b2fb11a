/*
 * Opens an installed app's launch activity, or that package's Play Store page when the package
 * manager has no launch intent for it.
 */
package app.intent;

import android.content.Context;
import android.content.Intent;

import com.google.common.base.Optional;

public class LaunchAppIntent extends ActivityIntentRequest<Object> {

    public final Context context;
    public final String packageName;

    public LaunchAppIntent(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public Intent createIntent() {
        // Guava's or takes its fallback eagerly, so the store intent is built even when a launch
        // intent exists.
        return Optional.fromNullable(context.getPackageManager().getLaunchIntentForPackage(packageName))
                .or(PlayStoreIntent.forPackage(packageName).createIntent());
    }
}
