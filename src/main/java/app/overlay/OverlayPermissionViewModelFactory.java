package app.overlay;

import android.content.Context;

import e.b.c_2;
import g.a.a_2;

/**
 * Creates a new view model on each get(), holding the Context the provider returns at that time.
 */
public final class OverlayPermissionViewModelFactory implements c_2 {

  public final a_2<Context> contextProvider;

  public OverlayPermissionViewModelFactory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    final Context context = contextProvider.get();
    return new OverlayPermissionViewModel(context);
  }
}
