/*
 * Starts one capture lifecycle through its owner's applyStart; IdleState.onEnter and
 * StoppedState.handleIntent run it over all lifecycles.
 */
package screenrecorder.state;

import app.capture.lifecycle.CaptureLifecycle;

import java.util.function.Consumer;

public final class StateInitConsumer implements Consumer {

  public final RecorderState owner;

  public StateInitConsumer(RecorderState owner) {
    this.owner = owner;
  }

  @Override
  public final void accept(Object o) {
    owner.applyStart((CaptureLifecycle) o);
  }

}
