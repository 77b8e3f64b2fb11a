/*
 * Calls onPause on each floating trigger; CountDownState runs it over the service's triggers after
 * a cancel returns to ReadyState.
 */
package screenrecorder.state;

import app.service.trigger.AbstractFloatingTrigger;

import java.util.function.Consumer;

public final class TriggerPauseConsumer implements Consumer {

  public static final TriggerPauseConsumer INSTANCE = new TriggerPauseConsumer();

  private TriggerPauseConsumer() {}

  @Override
  public final void accept(Object o) {
    ((AbstractFloatingTrigger) o).onPause();
  }

}
