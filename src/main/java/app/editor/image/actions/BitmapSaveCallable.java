/*
 * Wraps one BitmapSaver.saveBitmap call so it can run as a background Task; call returns the
 * Listener the saver picked, either preview or failure.
 */
package app.editor.image.actions;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

/** Saves the bitmap and returns the resulting handler. */
public final class BitmapSaveCallable implements Callable {
	public final BitmapSaver saver;

	public final Bitmap bitmap;

	public BitmapSaveCallable(BitmapSaver saver, Bitmap bitmap) {
		this.saver = saver;
		this.bitmap = bitmap;
	}

	@Override 
	public final Object call() {
		return saver.saveBitmap(bitmap);
	}

}
