/*
 * Supplies ImageWatermarkTool instances to the dependency graph; because it implements the raw
 * Factory type, get returns a plain Object that callers cast to ImageWatermarkTool.
 */
package app.watermark.image;

import android.content.Context;

import d.a.a.a.b.preference.SettingsStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a fresh ImageWatermarkTool on each get(), reading both providers at that moment.
 */
public final class ImageWatermarkToolFactory implements Factory {
  /**
   * The providers themselves are kept, not their values, so each get may receive different
   * instances if the providers hand out new ones.
   */
  public final Provider<Context> contextProvider;
  public final Provider<SettingsStore> settingsProvider;

  public ImageWatermarkToolFactory(
      Provider<Context> contextProvider,
      Provider<SettingsStore> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    SettingsStore settings = settingsProvider.get();
    return new ImageWatermarkTool(context, settings);
  }
}
