/*
 * A seek bar preference for the floating button's opacity percent, set up entirely in code. Each
 * constructor calls initOpacity after the superclass constructor, so its key, range, default, icon
 * and title replace any given as XML attributes. The key is the one
 * CustomizeFloatingButtonActivity reads to set the preview's alpha, and each change is logged
 * before it is saved.
 */
package com.tools.screenshot.service.trigger.floating;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;
import androidx.preference.SeekBarPreference;

import app.util.AppHelpers;

import com.tools.screenshot.R;

import app.events.item.ContentItem;

public class FloatingButtonOpacityPreference extends SeekBarPreference {
    public FloatingButtonOpacityPreference(Context context) {
        super(context);
        initOpacity(context);
    }

    public FloatingButtonOpacityPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initOpacity(context);
    }

    public FloatingButtonOpacityPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initOpacity(context);
    }

    public FloatingButtonOpacityPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initOpacity(context);
    }

    public final void initOpacity(Context context) {
        setKey("pref_floating_btn_opacity");

        // A minimum of 20 keeps the button's alpha at 0.2 or above once divided by 100.
        setMin(20);
        setMax(100);
        setDefaultValue(70);
        setIcon(R.drawable.ic_opacity_black_24dp);
        setTitle(context.getString(R.string.opacity));

        setOnPreferenceChangeListener(FloatingButtonOpacityPreference::onOpacityChange);
    }

    /**
     * Puts the new value into the item id, so moving the bar to 55 logs "floating_btn_opacity_55".
     * Returning true lets the preference store the value.
     */
    public static boolean onOpacityChange(Preference preference, Object newValue) {
        Context context = preference.getContext();
        ContentItem item = ContentItem.preference();
        item.itemId = "floating_btn_opacity_" + newValue;
        AppHelpers.logEvent(context, item);
        return true;
    }
}
