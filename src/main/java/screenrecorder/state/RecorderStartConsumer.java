package screenrecorder.state;

import app.service.trigger.AbstractFloatingTrigger;

import java.util.function.Consumer;

/**
 * Resumes one floating trigger. Applied to every action when recording stops.
 */
public final class RecorderStartConsumer implements Consumer {

  public static final RecorderStartConsumer INSTANCE = new RecorderStartConsumer();

  private RecorderStartConsumer() {}

  @Override
  public final void accept(Object o) {
    ((AbstractFloatingTrigger) o).onResume();
  }

}
