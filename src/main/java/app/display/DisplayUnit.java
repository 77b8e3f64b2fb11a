package app.display;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Converts dimensions to pixels with the system display metrics, so no Context is needed.
 */
public enum DisplayUnit {
    DP(TypedValue.COMPLEX_UNIT_DIP);

    public final int unit;

    DisplayUnit(int unit) {
        this.unit = unit;
    }

    /** The value in pixels, rounded to the nearest whole pixel. */
    public int toPixels(int value) {
        return Math.round(TypedValue.applyDimension(unit, value, Resources.getSystem().getDisplayMetrics()));
    }
}
