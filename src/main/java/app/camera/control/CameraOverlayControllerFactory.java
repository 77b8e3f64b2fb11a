package app.camera.control;

import android.content.Context;

/**
 * Builds a new CameraOverlayController on every get() from the provided context.
 */
public final class CameraOverlayControllerFactory implements e.b.c_2 {
  public final g.a.a_2<Context> contextProvider;

  public CameraOverlayControllerFactory(g.a.a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    return new CameraOverlayController(context);
  }
}
