/*
 * Takes one screenshot through a MediaProjection. capture picks the projection, the request's own
 * or else one obtained from its response, and startProjection sizes an RGBA_8888 ImageReader to
 * the display metrics, points a virtual display at its surface and attaches a
 * ScreenshotImageReader that allows 3 frames. The relay forwards the captured bitmap or failure to
 * this instance's observers and then calls release, which closes the reader, releases the display
 * and stops the projection when the current request asked for it. startCapture likewise stops the
 * previous request's projection first.
 */
package app.screenshot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.util.DisplayMetrics;

import app.util.AppHelpers;

import java.util.Optional;
import java.util.function.Consumer;

import timber.log.Timber;

public class MediaProjectionScreenshotter extends ScreenshotCapturer {

	public MediaProjection mediaProjection;
	public ImageReader imageReader;
	public VirtualDisplay virtualDisplay;
	public DisplayMetrics metrics;

	public MediaProjectionScreenshotter(Context context) {
		super(context);
	}

	@Override
	public void stop() {
		clearObservers();
		release();
	}

	@Override
	public void onStart() {
		// nothing to do here
	}

	@Override
	public void release() {
		Timber.i("Releasing screenshot resources");
		closeImageReader();
		releaseVirtualDisplay();
		// Uses the request stored by startCapture; mediaProjection must still be set for the stop,
		// so it is nulled only afterwards.
		Optional.ofNullable(request).ifPresent(this::stopProjectionIfRequested);
		mediaProjection = null;
		metrics = null;
		Timber.d("Released screenshot resources");
	}

	@Override
	public void startCapture(ProjectionRequest request) {
		// Reads the previous request, still in this.request until super.startCapture replaces it.
		Optional.ofNullable(this.request).ifPresent(this::stopProjectionIfRequested);
		mediaProjection = null;
		super.startCapture(request);
	}

	@Override
	public void capture(ProjectionRequest request) {

		final Context ctx = this.context;
		Optional<MediaProjection> projection;
		// A supplied projection takes precedence over the response. If neither yields one, nothing
		// starts, and observers get no event after onCaptureStarted.
		if (request.mediaProjection != null) {
			projection = Optional.of(request.mediaProjection);
		} else {
			projection = Optional.ofNullable(request.response).flatMap(response -> ProjectionRequest.getProjection(ctx, response));
		}
		projection.ifPresent(this::startProjection);
	}

	public void startProjection(MediaProjection mediaProjection) {
		this.mediaProjection = mediaProjection;
		Timber.d("started media projection");

		metrics = AppHelpers.getDisplayMetrics(context);
		imageReader = createImageReader(metrics);
		Timber.d("Created image reader");

		virtualDisplay = createVirtualDisplay(mediaProjection, metrics, imageReader);
		Timber.d("Created virtual display");

		ScreenshotImageReader imageListener = new ScreenshotImageReader(new ScreenshotCallbackRelay(), metrics, 3);
		// A null handler makes the listener run on the looper of the thread that calls this, which
		// is the background thread when wrapped by BackgroundScreenshotter.
		imageReader.setOnImageAvailableListener(imageListener, null);
		Timber.d("Attached image available listener to image reader");
	}

	public void stopProjectionIfRequested(ProjectionRequest request) {
		if (request.stopProjection) {
			Optional.ofNullable(mediaProjection).ifPresent(MediaProjection::stop);
		}
	}

	public class ScreenshotCallbackRelay implements ScreenshotListener {

		@Override
		public void onCaptureStarted() {
			ScreenshotCallbacks.notifyStarted(this);
		}

		@Override
		public void onCaptured(Bitmap bitmap) {
			Consumer<ScreenshotListener> consumer = listener -> listener.onCaptured(bitmap);
			try {
				notifyObservers(consumer);
			} finally {
				// Released in finally so reader, display and projection are freed even if an
				// observer throws; after this no further frame is handled.
				release();
			}
		}

		@Override
		public void onCaptureFailed(Throwable throwable) {
			Consumer<ScreenshotListener> consumer = listener -> listener.onCaptureFailed(throwable);
			try {
				notifyObservers(consumer);
			} finally {
				release();
			}
		}
	}

	public final void closeImageReader() {
		Optional.ofNullable(imageReader).ifPresent(reader -> {
			// Detaches the listener before closing so it is not invoked again for this reader.
			reader.setOnImageAvailableListener(null, null);
			reader.close();
		});
		imageReader = null;
		Timber.d("Closed imageReader");
	}

	public final ImageReader createImageReader(DisplayMetrics metrics) {
		// Closes any earlier reader so a repeated startProjection does not leave it open.
		closeImageReader();
		// Up to 3 images can be held at once, matching the 3 frames the listener allows.
		return ImageReader.newInstance(metrics.widthPixels, metrics.heightPixels, PixelFormat.RGBA_8888, 3);
	}

	public final VirtualDisplay createVirtualDisplay(MediaProjection projection, DisplayMetrics metrics, ImageReader reader) {
		// Releases any earlier display so only one display renders into the reader.
		releaseVirtualDisplay();
		return projection.createVirtualDisplay(
			"ScreenshotVirtualDisplay",
			metrics.widthPixels,
			metrics.heightPixels,
			metrics.densityDpi,
			DisplayManager.VIRTUAL_DISPLAY_FLAG_PRESENTATION,
			reader.getSurface(),
			null,
			null
		);
	}

	public final void releaseVirtualDisplay() {
		Optional.ofNullable(virtualDisplay).ifPresent(VirtualDisplay::release);
		virtualDisplay = null;
		Timber.d("Released virtual display");
	}
}
