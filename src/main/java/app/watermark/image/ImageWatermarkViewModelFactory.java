/*
 * Dagger factory that gathers a Context, a SettingsStore and an ImagePickIntent from its providers
 * and passes them to the ImageWatermarkViewModel constructor in that order.
 */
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
  public final Provider<ImagePickIntent> imagePickIntentProvider;

  /**
   * Only stores the providers; none is asked for a value until get runs, and each get asks again.
   */
  public ImageWatermarkViewModelFactory(
      Provider<Context> contextProvider,
      Provider<SettingsStore> settingsProvider,
      Provider<ImagePickIntent> imagePickIntentProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.imagePickIntentProvider = imagePickIntentProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    SettingsStore settings = settingsProvider.get();
    ImagePickIntent imagePickIntent = imagePickIntentProvider.get();
    return new ImageWatermarkViewModel(context, settings, imagePickIntent);
  }
}
