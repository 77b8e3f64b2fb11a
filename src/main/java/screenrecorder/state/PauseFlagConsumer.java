/*
 * Passes one pause flag to each floating trigger it is given; RecordingState.onPaused uses it to
 * set each trigger's menu visibility.
 */
package screenrecorder.state;

import app.service.trigger.AbstractFloatingTrigger;

import java.util.function.Consumer;

public final class PauseFlagConsumer implements Consumer {

  public final boolean paused;

  public PauseFlagConsumer(boolean paused) {
    this.paused = paused;
  }

  @Override
  public final void accept(Object o) {
    RecordingState.setMenuVisibility(paused, (AbstractFloatingTrigger) o);
  }

}
