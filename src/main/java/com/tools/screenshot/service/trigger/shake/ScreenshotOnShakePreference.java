/*
 * A switch setting, off by default, that turns taking a screenshot on shake on or off and reports
 * each toggle to analytics. Each of the four constructors calls initPreference after the
 * superclass constructor. That way key, default, icon, texts and listener end up the same whether
 * the preference is built in code or inflated from XML. The change listener turns the new value
 * into an item id, logs it and accepts the change.
 */
package com.tools.screenshot.service.trigger.shake;

import app.util.AppHelpers;
import app.events.item.ContentItem;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import com.tools.screenshot.R;

public class ScreenshotOnShakePreference extends SwitchPreferenceCompat {

    public ScreenshotOnShakePreference(Context context) {
        super(context);
        initPreference(context);
    }

    public ScreenshotOnShakePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPreference(context);
    }

    public ScreenshotOnShakePreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPreference(context);
    }

    public ScreenshotOnShakePreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPreference(context);
    }

    /**
     * Runs after the superclass has read any XML attributes, so the values set here replace a key,
     * title or summary given in layout XML.
     */
    public final void initPreference(Context context) {
        setKey("pref_screenshot_on_shake");
        setDefaultValue(Boolean.FALSE);
        setIcon(R.drawable.ic_photo_camera_black_24dp);
        setTitle(context.getString(R.string.screenshot_on_shake_setting_title));
        setSummary(context.getString(R.string.screenshot_on_shake_setting_summary));
        setOnPreferenceChangeListener(ScreenshotOnShakePreference::onShakePreferenceChanged);
    }

    public static boolean onShakePreferenceChanged(Preference preference, Object newValue) {
        Context context = preference.getContext();
        ContentItem contentItem = ContentItem.create();
        // The value is appended as text, so a switch turned on logs the id
        // "screenshot_on_shake_true".
        contentItem.itemId = "screenshot_on_shake_" + newValue;
        AppHelpers.logEvent(context, contentItem);
        // Always true, so the new value is always accepted and saved, whatever happens with
        // logging.
        return true;
    }

}
