/*
 * Stateless click listener shared through INSTANCE; each click passes the view to
 * CountDownState.cancelRecording, which sends the cancel intent to the service.
 */
package screenrecorder.state;

import android.view.View;

public final class CancelRecordingClickListener implements View.OnClickListener {

  public static final CancelRecordingClickListener INSTANCE = new CancelRecordingClickListener();

  private CancelRecordingClickListener() {}

  @Override
  public final void onClick(View view) {
    CountDownState.cancelRecording(view);
  }

}
