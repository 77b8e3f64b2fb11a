package app.editor.image.actions;

import android.graphics.Bitmap;

import com.tools.screenshot.media.editor.image.EditImageFragment;

/** Adds the loaded bitmap to the photo editor as a movable image. */
public final class ImageLoadRunnable implements Runnable {
	public final EditImageFragment fragment;

	public final Bitmap bitmap;

	public ImageLoadRunnable(EditImageFragment fragment, Bitmap bitmap) {
		this.fragment = fragment;
		this.bitmap = bitmap;
	}

	/**
	 * Posted with runOnUiThread, because showBitmap adds views and Android views may only be
	 * changed on the main thread.
	 */
	@Override
	public final void run() {
		BitmapLoadListener.showBitmap(fragment, bitmap);
	}

}
