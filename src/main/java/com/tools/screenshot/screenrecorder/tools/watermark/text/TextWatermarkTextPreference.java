/*
 * Text entry preference for the watermark text that never shows an empty value. Null or empty text
 * is replaced by the localized watermark string on read and in the summary, while setText still
 * passes the raw value to the parent.
 */
package com.tools.screenshot.screenrecorder.tools.watermark.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.EditTextPreference;

import com.tools.screenshot.R;

public class TextWatermarkTextPreference extends EditTextPreference {

    public TextWatermarkTextPreference(Context context) {
        super(context);
    }

    public TextWatermarkTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextWatermarkTextPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextWatermarkTextPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Example: null or "" yields the watermark string, while " " is not empty and is returned
     * unchanged.
     */
    public static String getTextOrDefault(Context context, String text) {
        return text == null || text.isEmpty() ? context.getString(R.string.watermark) : text;
    }

    @Override
    public String getText() {
        return getTextOrDefault(getContext(), super.getText());
    }

    @Override
    public void setText(String text) {
        super.setText(text);
        setSummary(getTextOrDefault(getContext(), text));
    }
}
