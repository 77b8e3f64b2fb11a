/*
 * A video action item in the captured-media grid. Binding it navigates from the captured-media
 * screen to the video editor, passing the video's URI as the string argument "video_uri". It
 * reports the VIDEO view type and the type name "video".
 */
package app.capture.ui;

import android.net.Uri;
import android.os.Bundle;

import app.util.AppHelpers;
import app.ui.adapter.ViewTypeItem;
import app.ui.icon.Icon;
import app.viewmodel.FragmentLauncher;
import app.viewmodel.LaunchHost;

import com.tools.screenshot.R;

import java.util.HashMap;

public class EditVideoNavItem extends MediaActionItem{

    public final Uri uri;

    public final Icon icon;

    public EditVideoNavItem(final Uri uri,
                            final Icon icon) {
        super();
        this.uri = uri;
        this.icon = icon;
    }

    @Override
    public void bind(final LaunchHost launchHost) {
        super.bind(launchHost);
        final String uriString = uri.toString();
        final HashMap<String, Object> arguments = new HashMap<>();
        if (uriString == null) {
            throw new IllegalArgumentException("Argument \"video_uri\" is marked as non-null but was passed a null value.");
        }
        arguments.put("video_uri", uriString);
        // The arguments are copied into a second map and then into a Bundle. Only the video_uri
        // key is carried over, as a String.
        final HashMap<String, Object> bundleArguments = new HashMap<>();
        bundleArguments.putAll(arguments);
        final Bundle bundle = new Bundle();
        if (bundleArguments.containsKey("video_uri")) {
            bundle.putString("video_uri", (String) bundleArguments.get("video_uri"));
        }
        // launchHost must be a FragmentLauncher, or this cast throws ClassCastException. The
        // NavController is found through that launcher's activity and nav_host_fragment.
        AppHelpers
                .findNavController(((FragmentLauncher)launchHost).getActivity(), R.id.nav_host_fragment)
                .navigate(R.id.action_capturedMediaFragment_to_editVideoActivity3, bundle);
    }

    @Override
    public ViewTypeItem viewType() {
        return MediaViewTypes.VIDEO;
    }

    @Override
    public Uri uri() {
        return uri;
    }

    @Override
    public String typeName() {
        return "video";
    }
}
