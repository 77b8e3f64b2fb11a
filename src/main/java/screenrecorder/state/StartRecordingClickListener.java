/*
 * Shared FAB listener set by RecorderState.configureFab; a click sends the toggle intent and logs
 * the FAB event through startRecordingFromView.
 */
package screenrecorder.state;

import android.view.View;

public final class StartRecordingClickListener implements View.OnClickListener {

  public static final StartRecordingClickListener INSTANCE = new StartRecordingClickListener();

  private StartRecordingClickListener() {}

  @Override
  public final void onClick(View view) {
    RecorderState.startRecordingFromView(view);
  }

}
