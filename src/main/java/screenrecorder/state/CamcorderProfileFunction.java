package screenrecorder.state;

import app.functions.VideoQualityProfile;

/**
 * Maps a quality profile to the device's camcorder profile for that quality.
 */
public final class CamcorderProfileFunction implements d.g.c.a.b_2 {

  public static final CamcorderProfileFunction INSTANCE = new CamcorderProfileFunction();

  private CamcorderProfileFunction() {}

  @Override
  public final Object apply(Object o) {
    return RecorderState.getCamcorderProfile((VideoQualityProfile) o);
  }

}
