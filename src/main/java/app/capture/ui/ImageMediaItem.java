/*
 * Grid entry for a captured image, with the IMAGE view type and the type name "image". Opening it
 * goes through the media slider from MediaActionItem. Binding it logs an edit event, then
 * navigates from the activity's nav host to the image editor, passing the URI as the string
 * argument image_uri.
 */
package app.capture.ui;

import android.net.Uri;
import android.os.Bundle;

import app.ui.adapter.ViewTypeItem;
import app.ui.icon.Icon;
import app.viewmodel.FragmentLauncher;
import app.viewmodel.LaunchHost;

import com.tools.screenshot.R;

import app.util.AppHelpers;

import java.util.HashMap;

public class ImageMediaItem extends MediaActionItem {

  public final Uri imageUri;
  public final Icon icon;

  public ImageMediaItem(Uri imageUri, Icon icon) {
    this.imageUri = imageUri;
    this.icon = icon;
  }

  @Override public ViewTypeItem viewType() {
    return MediaViewTypes.IMAGE;
  }

  @Override public Uri uri() {
    return imageUri;
  }

  @Override public String typeName() {
    return "image";
  }

  @Override public void bind(LaunchHost launcher) {
    // Logs the edit_image event before any navigation happens.
    super.bind(launcher);
    final String uri = this.imageUri.toString();
    final HashMap<String, String> arguments = new HashMap<String, String>();
    if (uri == null) {
      throw new IllegalArgumentException("Argument \"image_uri\" is marked as non-null but was passed a null value.");
    }
    arguments.put("image_uri", uri);
    final HashMap args = new HashMap();
    args.putAll(arguments);
    final Bundle bundle = new Bundle();
    if (args.containsKey("image_uri")) {
      final String imageUri = (String)args.get("image_uri");
      bundle.putString("image_uri", imageUri);
    }
    // The host is cast to FragmentLauncher, so bind fails with ClassCastException for any other
    // LaunchHost.
    AppHelpers.findNavController(
            ((FragmentLauncher) launcher).getActivity(), R.id.nav_host_fragment)
        .navigate(R.id.action_capturedMediaFragment_to_editImageActivity2, bundle);
  }
}
