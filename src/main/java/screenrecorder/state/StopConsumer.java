package screenrecorder.state;

import app.service.trigger.AbstractFloatingTrigger;

import java.util.function.Consumer;

/**
 * Pauses one floating trigger. Applied when a countdown is cancelled.
 */
public final class StopConsumer implements Consumer {

  public static final StopConsumer INSTANCE = new StopConsumer();

  private StopConsumer() {}

  @Override
  public final void accept(Object o) {
    ((AbstractFloatingTrigger) o).onPause();
  }

}
