package app.player.video;

/**
 * Events a player host handles for progress, play/pause, seeking and deletion.
 */
public interface PlayerCallbacks {
  void onDurationLoaded(long time);

  void onPlaybackPaused();

  void onPlaybackStarted();

  void onDurationUnavailable();

  void onPositionChanged(long time);

  void onPlaybackCompleted();
}
