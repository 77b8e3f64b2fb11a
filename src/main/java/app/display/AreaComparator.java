/*
 * Orders Size values by pixel area, smallest first, through one shared stateless instance that
 * hands each comparison to SizeAreaUtils.compareArea.
 */
package app.display;

import android.util.Size;

import java.util.Comparator;

public final class AreaComparator implements Comparator<Size> {

    public static final AreaComparator INSTANCE = new AreaComparator();

    private AreaComparator() {
    }

    @Override
    public int compare(Size size, Size size2) {
        return SizeAreaUtils.compareArea(size, size2);
    }
}
