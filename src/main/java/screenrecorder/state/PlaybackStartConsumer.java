package screenrecorder.state;

import app.service.trigger.AbstractFloatingTrigger;

import java.util.function.Consumer;

/**
 * Refreshes one floating trigger's view after overlay permission is granted.
 */
public final class PlaybackStartConsumer implements Consumer {

  public static final PlaybackStartConsumer INSTANCE = new PlaybackStartConsumer();

  private PlaybackStartConsumer() {}

  @Override
  public final void accept(Object o) {
    ((AbstractFloatingTrigger) o).refreshFloatingView();
  }

}
