/*
 * Calls refreshFloatingView on each floating trigger; ReadyState runs it over all triggers when
 * the overlay permission is reported as granted.
 */
package screenrecorder.state;

import app.service.trigger.AbstractFloatingTrigger;

import java.util.function.Consumer;

public final class TriggerRefreshConsumer implements Consumer {

  public static final TriggerRefreshConsumer INSTANCE = new TriggerRefreshConsumer();

  private TriggerRefreshConsumer() {}

  @Override
  public final void accept(Object o) {
    ((AbstractFloatingTrigger) o).refreshFloatingView();
  }

}
