/*
 * Consumer that receives a Context and uses it to print the bitmap captured at construction
 * through PrintListener.printBitmap. A null bitmap prints nothing.
 */
package app.media.intent;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.function.Consumer;

public final class PrintBitmapConsumer implements Consumer {

    public final Bitmap bitmap;

    public PrintBitmapConsumer(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public final void accept(Object o) {
        PrintListener.printBitmap(bitmap, (Context) o);
    }
}
