/*
 * FAB listener set by RecordingState; a click sends the same toggle intent used for starting, and
 * RecordingState's inherited handleIntent turns it into a stop.
 */
package screenrecorder.state;

import android.content.Context;
import android.view.View;

import com.tools.screenshot.service.CaptureService;

public final class StopRecordingClickListener implements View.OnClickListener {

  public static final StopRecordingClickListener INSTANCE = new StopRecordingClickListener();

  private StopRecordingClickListener() {}

  @Override
  public final void onClick(View view) {
    final Context context = view.getContext();
    context.startService(CaptureService.newToggleIntent(context));
  }

}
