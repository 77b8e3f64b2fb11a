/*
 * Declares the switch that enables the text watermark tool and gives the generic
 * WatermarkSwitchPreference its analytics prefix, tool id 205 and stored preference key. A long
 * press opens the text watermark settings screen.
 */
package com.tools.screenshot.screenrecorder.tools.watermark.text;

import android.content.Context;
import android.util.AttributeSet;

import com.tools.screenshot.screenrecorder.tools.watermark.WatermarkSettingsActivity;
import com.tools.screenshot.screenrecorder.tools.watermark.WatermarkSwitchPreference;

/**
 * Switch for the text watermark. Its preference key equals TextWatermarkSettingsFragment.getToolName.
 */
public class TextWatermarkSwitchPreference extends WatermarkSwitchPreference {

    public TextWatermarkSwitchPreference(Context context) {
        super(context);
    }

    public TextWatermarkSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextWatermarkSwitchPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextWatermarkSwitchPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public String getAnalyticsPrefix() {
        return "show_text_watermark";
    }

    @Override
    public int getToolId() {
        // Distinct from the image switch's 204, so each watermark tool has its own id.
        return 205;
    }

    @Override
    public String getPreferenceKey(Context context) {
        // The context argument is unused; the key is a literal string, not a resource lookup.
        return "pref_rec_tool_watermark_text_enabled";
    }

    @Override
    public void onLongClicked() {
        WatermarkSettingsActivity.startTextWatermark(getContext());
    }
}
