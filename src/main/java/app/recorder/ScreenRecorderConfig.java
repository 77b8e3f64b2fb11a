/*
 * Mutable set of MediaRecorder encoder settings with defaults: H.264 video at a bit rate of
 * 6000000 and 30 frames per second, AMR-NB audio with one track at a 44100 sampling rate.
 * videoSize has no default and stays null until set, and toString lists every field.
 */
package app.recorder;

import android.media.MediaRecorder;
import android.util.Size;

public class ScreenRecorderConfig {

	public int videoEncoder = MediaRecorder.VideoEncoder.H264;
	public int videoBitRate = 6000000;
	public int videoFramesPerSecond = 30;
	public Size videoSize;

	// Audio
	public int audioEncoder = MediaRecorder.AudioEncoder.AMR_NB;
	public int audioTracksCount = 1;
	public int audioBitRate = 16;
	public int audioSamplingRate = 44100;

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("ScreenRecorderConfig{");
		sb.append("videoEncoder=").append(videoEncoder);
		sb.append(", videoBitRate=").append(videoBitRate);
		sb.append(", videoFramesPerSecond=").append(videoFramesPerSecond);
		sb.append(", videoSize=").append(videoSize);
		sb.append(", audioEncoder=").append(audioEncoder);
		sb.append(", audioTracksCount=").append(audioTracksCount);
		sb.append(", audioBitRate=").append(audioBitRate);
		sb.append(", audioSamplingRate=").append(audioSamplingRate);
		sb.append('}');
		return sb.toString();
	}
}
