package app.fullscreen;

/**
 * Implementations must supply both the enter and the exit notification.
 */
public interface FullscreenCallbacks {

  void onEnterFullscreen();

  void onExitFullscreen();

}
