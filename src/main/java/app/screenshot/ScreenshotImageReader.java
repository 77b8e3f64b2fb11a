/*
 * Turns frames from an ImageReader, or bitmaps handed in directly, into a screen-sized bitmap for
 * a ScreenshotListener. Every frame is counted whether or not it yields a bitmap. Each bitmap goes
 * to onCaptured and is recycled right after; once imagesRead reaches expectedImages, every frame
 * without a bitmap reports onCaptureFailed. extractBitmap copies plane 0 into a bitmap widened to
 * include row padding, and cropBitmap trims it to the display size.
 */
package app.screenshot;

import android.graphics.Bitmap;
import android.media.Image;
import android.media.ImageReader;
import android.util.DisplayMetrics;

import java.util.Optional;

import java.nio.ByteBuffer;

import timber.log.Timber;

public class ScreenshotImageReader implements ImageReader.OnImageAvailableListener {

	public final DisplayMetrics metrics;
	public final ScreenshotListener listener;
	public final int expectedImages;
	public int imagesRead = 0;

	public ScreenshotImageReader(ScreenshotListener listener, DisplayMetrics metrics, int expectedImages) {
		this.listener = listener;
		this.metrics = metrics;
		this.expectedImages = expectedImages;
	}

	@Override
	public void onImageAvailable(ImageReader reader) {
		Timber.d("onImageAvailable imagesRead=%d expected=%d", imagesRead, expectedImages);
		Optional<Bitmap> result = Optional.empty();
		// acquireLatestImage can return null when no new image is ready, and that frame then
		// counts as a miss; try-with-resources closes the image so the reader can reuse its slot.
		try (Image image = reader.acquireLatestImage()) {
			result = Optional.ofNullable(image)
				.flatMap(this::extractBitmap)
				.map(this::cropBitmap);
		} catch (Throwable throwable) {
			Timber.e(throwable);
		} finally {
			// Counted in finally so a frame that throws still uses up one of the expected tries.
			imagesRead++;
		}
		deliver(result);
	}

	/**
	 * The bitmap path: a frame laid out as the reader's buffer (rows with their padding), handed
	 * over where the platform gives no image planes (a stand-in screen). It is cropped, delivered
	 * and counted like an image.
	 */
	public void onBitmapAvailable(Bitmap frame) {
		Timber.d("onBitmapAvailable imagesRead=%d expected=%d", imagesRead, expectedImages);
		Optional<Bitmap> result = Optional.empty();
		try {
			result = Optional.ofNullable(frame).map(this::cropBitmap);
		} catch (Throwable throwable) {
			Timber.e(throwable);
		} finally {
			imagesRead++;
		}
		deliver(result);
	}

	public final void deliver(Optional<Bitmap> result) {
		if (result.isPresent()) {
			Bitmap bitmap = result.get();
			try {
				listener.onCaptured(bitmap);
			} finally {
				// Recycled even if the listener throws, so a listener must copy the bitmap if it
				// needs it after onCaptured returns.
				bitmap.recycle();
			}
		} else if (imagesRead >= expectedImages) {
			// Example with expectedImages 3: misses on frames one and two send nothing, and a miss
			// on frame three reports this failure.
			listener.onCaptureFailed(new RuntimeException("Maximum retries exhausted!"));
		}
		Timber.d("imagesRead=%d expected=%d", imagesRead, expectedImages);
	}

	public final Bitmap cropBitmap(Bitmap bitmap) {
		Bitmap cropped = bitmap;
		try {
			// If this runs out of memory, the padded bitmap is returned uncropped.
			cropped = Bitmap.createBitmap(bitmap, 0, 0, metrics.widthPixels, metrics.heightPixels);
		} catch (OutOfMemoryError error) {
			Timber.e(error, "Out of memory when cropping bitmap of screen size");
		}
		// Recycles the source only when a new bitmap was made, so the returned bitmap is never
		// freed here.
		if (cropped != bitmap) {
			bitmap.recycle();
		}
		return cropped;
	}

	public final Optional<Bitmap> extractBitmap(Image image) {

		final Image.Plane[] planes = image.getPlanes();

		if (planes == null) {
			// Thrown exceptions are caught in onImageAvailable, so the frame counts as a miss.
			throw new RuntimeException(String.format("image=%s, does not have planes", image.toString()));
		}

		final ByteBuffer buffer = planes[0].getBuffer();

		if (buffer == null) {
			throw new RuntimeException(String.format("image=%s, planes[0], buffer is null", image.toString()));
		}

		int pixelStride = planes[0].getPixelStride();
		int rowStride = planes[0].getRowStride();
		// Example: width 1080, pixelStride 4 and rowStride 4352 give rowPadding 4352 - 4320 = 32
		// bytes, so the bitmap is 1080 + 32 / 4 = 1088 pixels wide and one bitmap row spans one
		// buffer row.
		int rowPadding = rowStride - pixelStride * metrics.widthPixels;

		Bitmap bitmap = null;

		try {
			bitmap = Bitmap.createBitmap(
				metrics.widthPixels + rowPadding / pixelStride,
				metrics.heightPixels,
				Bitmap.Config.ARGB_8888
			);
		} catch (Throwable throwable) {
			Timber.w(throwable, "Could not create bitmap with ARGB_8888 config");
			// Falls back to RGB_565; if that also fails the Optional is empty and the frame counts
			// as a miss.
			try {
				bitmap = Bitmap.createBitmap(
					metrics.widthPixels + rowPadding / pixelStride,
					metrics.heightPixels,
					Bitmap.Config.RGB_565
				);
			} catch (Throwable th) {
				Timber.w(th, "Could not create bitmap with RGB_565");
			}
		}

		Optional<Bitmap> bitmapOpt = Optional.ofNullable(bitmap);
		bitmapOpt.ifPresent(new BitmapPixelCopier(buffer));
		return bitmapOpt;
	}


}
