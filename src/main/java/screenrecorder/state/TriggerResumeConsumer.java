/*
 * Calls onResume on each floating trigger; RecordingState.toggleRecording runs it over all
 * triggers just before stopping the recorder.
 */
package screenrecorder.state;

import app.service.trigger.AbstractFloatingTrigger;

import java.util.function.Consumer;

public final class TriggerResumeConsumer implements Consumer {

  public static final TriggerResumeConsumer INSTANCE = new TriggerResumeConsumer();

  private TriggerResumeConsumer() {}

  @Override
  public final void accept(Object o) {
    ((AbstractFloatingTrigger) o).onResume();
  }

}
