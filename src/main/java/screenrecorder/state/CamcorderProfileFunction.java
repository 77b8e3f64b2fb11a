/*
 * Adapts RecorderState.getCamcorderProfile to a Guava Function, so an Optional VideoQualityProfile
 * can be transformed into its CamcorderProfile.
 */
package screenrecorder.state;

import app.functions.VideoQualityProfile;
import com.google.common.base.Function;

public final class CamcorderProfileFunction implements Function {

  public static final CamcorderProfileFunction INSTANCE = new CamcorderProfileFunction();

  private CamcorderProfileFunction() {}

  @Override
  public final Object apply(Object o) {
    return RecorderState.getCamcorderProfile((VideoQualityProfile) o);
  }

}
