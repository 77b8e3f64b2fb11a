package screenrecorder.state;

import app.service.trigger.AbstractFloatingTrigger;

import java.util.function.Consumer;

/**
 * Destroys one floating trigger. Applied when a countdown starts.
 */
public final class RecordingStopConsumer implements Consumer {

  public static final RecordingStopConsumer INSTANCE = new RecordingStopConsumer();

  private RecordingStopConsumer() {}

  @Override
  public final void accept(Object o) {
    ((AbstractFloatingTrigger) o).onDestroy();
  }

}
