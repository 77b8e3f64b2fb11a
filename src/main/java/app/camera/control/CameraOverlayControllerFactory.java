/*
 * Dagger factory that builds a new CameraOverlayController on each get, asking the provider for a
 * Context every time.
 */
package app.camera.control;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraOverlayControllerFactory implements Factory {
  public final Provider<Context> contextProvider;

  public CameraOverlayControllerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    return new CameraOverlayController(context);
  }
}
