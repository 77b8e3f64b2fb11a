package com.example.library.android.screenrecorder;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Size;

import com.tools.screenshot.R;

import d.a.a.a.b.preference.PreferenceTexts;

/**
 * Orientation of a recording. The value is what the preference stores (as text); AUTO follows the
 * orientation the device has when the recording starts.
 */
public enum ScreenOrientation implements PreferenceTexts {
    AUTO(0, R.string.auto),
    LANDSCAPE(1, R.string.landscape),
    PORTRAIT(2, R.string.portrait);

    public final int value;
    public final int titleResId;

    ScreenOrientation(int value, int titleResId) {
        this.value = value;
        this.titleResId = titleResId;
    }

    public boolean isLandscape(boolean landscape) {
        switch (this) {
            case LANDSCAPE:
                return true;
            case PORTRAIT:
                return false;
            default:
                return landscape;
        }
    }

    /**
     * The screen size turned to this orientation: the long side is the width in landscape.
     */
    public Size getSize(boolean landscape, DisplayMetrics metrics) {
        int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        return isLandscape(landscape) ? new Size(longSide, shortSide) : new Size(shortSide, longSide);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(titleResId);
    }

    @Override
    public String getSummary(Context context) {
        return String.valueOf(value);
    }
}
