/*
 * Preference click listener that starts the view model's image pick intent from the settings
 * fragment with request code 300. It returns true, so the preference treats the click as handled
 * and does nothing further.
 */
package app.watermark.image;

import androidx.preference.Preference;

import app.intent.ImagePickIntent;
import com.tools.screenshot.screenrecorder.tools.watermark.image.ImageWatermarkSettingsFragment;

public final class ImageWatermarkPreferenceListener implements Preference.OnPreferenceClickListener {
  public final ImageWatermarkSettingsFragment fragment;

  public ImageWatermarkPreferenceListener(ImageWatermarkSettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onPreferenceClick(Preference pref) {
    ImagePickIntent imagePickIntent = fragment.viewModel.imagePickIntent;
    imagePickIntent.startFromFragmentForResult(fragment, 300);
    return true;
  }
}
