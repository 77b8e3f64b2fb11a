/*
 * Function that maps a MediaProjectionResponse to the Optional projection returned by its owner's
 * acquireMediaProjection; startRecordingSession flatMaps the service's stored response through it.
 */
package screenrecorder.state;

import com.zaltaza.library.android.commons.destination.MediaProjectionResponse;

import java.util.function.Function;

public final class MediaProjectionFunction implements Function {

  public final RecorderState owner;

  public MediaProjectionFunction(RecorderState owner) {
    this.owner = owner;
  }

  @Override
  public final Object apply(Object o) {
    return owner.acquireMediaProjection((MediaProjectionResponse) o);
  }

}
