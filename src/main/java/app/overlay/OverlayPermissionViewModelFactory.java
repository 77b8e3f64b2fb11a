/*
 * Dagger factory creating a new OverlayPermissionViewModel on each get, with the Context taken
 * from its provider at that call.
 */
package app.overlay;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverlayPermissionViewModelFactory implements Factory {

  public final Provider<Context> contextProvider;

  public OverlayPermissionViewModelFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    final Context context = contextProvider.get();
    return new OverlayPermissionViewModel(context);
  }
}
