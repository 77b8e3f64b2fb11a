package app.watermark.image;

import android.content.Context;

import app.intent.ImagePickIntent;
import d.a.a.a.b.preference.SettingsStore;

/**
 * Creates a new ImageWatermarkController on every get(); all three providers are queried on each
 * call.
 */
public final class ImageWatermarkControllerFactory implements e.b.c_2 {
  public final g.a.a_2<Context> contextProvider;
  public final g.a.a_2<SettingsStore> settingsProvider;
  public final g.a.a_2<ImagePickIntent> preferenceRepositoryProvider;

  public ImageWatermarkControllerFactory(
      g.a.a_2<Context> contextProvider,
      g.a.a_2<SettingsStore> settingsProvider,
      g.a.a_2<ImagePickIntent> preferenceRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    SettingsStore settings = settingsProvider.get();
    ImagePickIntent preferenceRepository = preferenceRepositoryProvider.get();
    return new ImageWatermarkController(context, settings, preferenceRepository);
  }
}
