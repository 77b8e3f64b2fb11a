/*
 * Adapts a RequestPermissionsActivity to a Consumer of CaptureService: each accepted service is
 * passed straight to the activity's attachService, and nothing is kept between calls.
 */
package app.capture2;

import com.tools.screenshot.permission.RequestPermissionsActivity;
import com.tools.screenshot.service.CaptureService;

import java.util.function.Consumer;

public final class CaptureServiceConsumer implements Consumer<CaptureService> {

  public final RequestPermissionsActivity activity;

  public CaptureServiceConsumer(RequestPermissionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void accept(CaptureService captureService) {
    activity.attachService(captureService);
  }
}
