/*
 * Stops one capture lifecycle through its owner's applyStop; ReadyState runs it over all
 * lifecycles when it handles ACTION_EXIT.
 */
package screenrecorder.state;

import app.capture.lifecycle.CaptureLifecycle;

import java.util.function.Consumer;

public final class StateCleanupConsumer implements Consumer {

  public final RecorderState owner;

  public StateCleanupConsumer(RecorderState owner) {
    this.owner = owner;
  }

  @Override
  public final void accept(Object o) {
    owner.applyStop((CaptureLifecycle) o);
  }

}
