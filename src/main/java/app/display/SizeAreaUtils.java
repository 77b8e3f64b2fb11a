/*
 * Compares two sizes by width times height in long arithmetic, so large dimensions cannot
 * overflow, returning only -1, 0 or 1.
 */
package app.display;

import android.util.Size;

public final class SizeAreaUtils {

    public static int compareArea(Size size, Size size2) {
        return Long.signum((long) size.getWidth() * size.getHeight() - (long) size2.getWidth() * size2.getHeight());
    }
}
