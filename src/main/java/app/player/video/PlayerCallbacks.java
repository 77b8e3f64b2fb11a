package app.player.video;

/**
 * Events a player host handles for progress, play/pause, seeking and deletion.
 */
public interface PlayerCallbacks {
  void onProgressChanged2(long time);

  void onPlaybackStarted();

  void onPlaybackPaused();

  void onSeekStarted();

  void onSeekTo(long time);

  void onDeleteRequested();
}
