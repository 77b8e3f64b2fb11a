/*
 * Offers a static seek entry point that takes player callbacks and a position.
 */
package app.player.video;

public final class PlayerControlsHelper {
  // Does nothing.
  public static void seekPlayer(PlayerCallbacks callbacks, long position) {
  }
}
