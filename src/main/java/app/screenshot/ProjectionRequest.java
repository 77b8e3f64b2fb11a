/*
 * Describes one screenshot: either a ready MediaProjection or a response to obtain one from,
 * whether to stop the projection after capture, and a delay in milliseconds that defaults to 0,
 * which posts at once. Each constructor sets one source and leaves the other null.
 */
package app.screenshot;

import android.content.Context;
import android.media.projection.MediaProjection;

import com.zaltaza.library.android.commons.destination.MediaProjectionResponse;

import java.util.Optional;

public class ProjectionRequest {

	public MediaProjection mediaProjection;
	public MediaProjectionResponse response;
	public boolean stopProjection;
	public long delayMillis = 0;

	public ProjectionRequest(MediaProjection projection, boolean stopAfterCapture) {
		mediaProjection = projection;
		stopProjection = stopAfterCapture;
	}

	public ProjectionRequest(MediaProjectionResponse response, boolean stopAfterCapture) {
		this.response = response;
		stopProjection = stopAfterCapture;
	}

	public static Optional<MediaProjection> getProjection(Context context, MediaProjectionResponse response) {
		return response.getMediaProjection(context);
	}
}
