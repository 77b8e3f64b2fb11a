/*
 * Consumer that passes a MediaProjection to its owner's startRecorderWithProjection;
 * startRecordingSession uses it as the last step once a projection exists.
 */
package screenrecorder.state;

import android.media.projection.MediaProjection;

import java.util.function.Consumer;

public final class MediaProjectionConsumer implements Consumer {

  public final RecorderState owner;

  public MediaProjectionConsumer(RecorderState owner) {
    this.owner = owner;
  }

  @Override
  public final void accept(Object o) {
    owner.startRecorderWithProjection((MediaProjection) o);
  }

}
