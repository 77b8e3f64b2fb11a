package app.fullscreen;

/**
 * Implementations must supply both the show and the hide notification.
 */
public interface FullscreenCallbacks {

  void onShow();

  void onHide();

}
