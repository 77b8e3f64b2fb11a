/*
 * Copies a pixel buffer into each bitmap it is given, then resets the buffer's position and limit
 * so the next copy reads from the start.
 */
package app.screenshot;

import android.graphics.Bitmap;

import java.util.function.Consumer;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class BitmapPixelCopier implements Consumer<Bitmap> {

	public final ByteBuffer buffer;

	public BitmapPixelCopier(ByteBuffer buffer) {
		this.buffer = buffer;
	}

	@Override
	public void accept(Bitmap bitmap) {
		bitmap.copyPixelsFromBuffer(buffer);
		((Buffer) buffer).clear();
	}
}
