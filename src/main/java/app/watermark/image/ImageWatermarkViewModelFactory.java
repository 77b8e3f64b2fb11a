package app.watermark.image;

import android.content.Context;

import d.a.a.a.b.preference.SettingsStore;

/**
 * Creates a fresh ImageWatermarkViewModel on each get(), reading both providers at that moment.
 */
public final class ImageWatermarkViewModelFactory implements e.b.c_2 {
  public final g.a.a_2<Context> contextProvider;
  public final g.a.a_2<SettingsStore> settingsProvider;

  public ImageWatermarkViewModelFactory(
      g.a.a_2<Context> contextProvider,
      g.a.a_2<SettingsStore> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    SettingsStore settings = settingsProvider.get();
    return new ImageWatermarkViewModel(context, settings);
  }
}
