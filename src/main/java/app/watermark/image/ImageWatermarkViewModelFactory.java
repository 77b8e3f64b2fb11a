package app.watermark.image;

import android.content.Context;

import app.intent.ImagePickIntent;
import d.a.a.a.b.preference.SettingsStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new ImageWatermarkViewModel on every get(); all three providers are queried on each
 * call.
 */
public final class ImageWatermarkViewModelFactory implements Factory {
  public final Provider<Context> contextProvider;
  public final Provider<SettingsStore> settingsProvider;
  public final Provider<ImagePickIntent> preferenceRepositoryProvider;

  public ImageWatermarkViewModelFactory(
      Provider<Context> contextProvider,
      Provider<SettingsStore> settingsProvider,
      Provider<ImagePickIntent> preferenceRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    SettingsStore settings = settingsProvider.get();
    ImagePickIntent preferenceRepository = preferenceRepositoryProvider.get();
    return new ImageWatermarkViewModel(context, settings, preferenceRepository);
  }
}
