/*
 * Calls onDestroy on each floating trigger; ReadyState.showCountdown runs it once the countdown
 * takes over the screen.
 */
package screenrecorder.state;

import app.service.trigger.AbstractFloatingTrigger;

import java.util.function.Consumer;

public final class TriggerDestroyConsumer implements Consumer {

  public static final TriggerDestroyConsumer INSTANCE = new TriggerDestroyConsumer();

  private TriggerDestroyConsumer() {}

  @Override
  public final void accept(Object o) {
    ((AbstractFloatingTrigger) o).onDestroy();
  }

}
