/*
 * Exposes the area comparator as a constant for sorting Size values.
 */
package app.display;

import android.util.Size;

import java.util.Comparator;

public interface SizeComparators {

    Comparator<Size> AREA_ORDER = AreaComparator.INSTANCE;

}
