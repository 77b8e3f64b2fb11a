package app.player.video;

/**
 * Events a player host handles for duration, position, play/pause and completion.
 */
public interface PlayerCallbacks {
  void onDurationLoaded(long time);

  void onPlaybackPaused();

  void onPlaybackStarted();

  void onDurationUnavailable();

  void onPositionChanged(long time);

  void onPlaybackCompleted();
}
