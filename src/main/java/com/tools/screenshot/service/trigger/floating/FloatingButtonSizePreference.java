/*
 * A seek bar preference for the floating button's size in dp, configured in code after each
 * superclass constructor so its key, range, default, icon and title override XML attributes.
 * CustomizeFloatingButtonActivity reads this key and converts the value to pixels for the button's
 * width and height. Each change is logged before it is stored.
 */
package com.tools.screenshot.service.trigger.floating;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;
import androidx.preference.SeekBarPreference;

import app.util.AppHelpers;

import com.tools.screenshot.R;

import app.events.item.ContentItem;

public class FloatingButtonSizePreference extends SeekBarPreference {
    public FloatingButtonSizePreference(Context context) {
        super(context);
        initSize(context);
    }

    public FloatingButtonSizePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSize(context);
    }

    public FloatingButtonSizePreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSize(context);
    }

    public FloatingButtonSizePreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initSize(context);
    }

    public final void initSize(Context context) {

        setKey("pref_floating_btn_size");
        setMin(20);
        // After DisplayUnit.DP conversion, the button spans 20 to 48 dp on each side.
        setMax(48);
        setDefaultValue(28);

        setIcon(R.drawable.ic_photo_size_select_small_black_24dp);
        setTitle(context.getString(R.string.size));

        setOnPreferenceChangeListener(FloatingButtonSizePreference::onSizeChange);
    }

    /**
     * Logs the value as part of the item id, such as "floating_btn_size_32". Returning true lets
     * the new size be saved, which the activity's preference listener then picks up to restyle the
     * preview.
     */
    public static boolean onSizeChange(Preference preference, Object newValue) {
        Context context = preference.getContext();
        ContentItem item = ContentItem.preference();
        item.itemId = "floating_btn_size_" + newValue;
        AppHelpers.logEvent(context, item);
        return true;
    }
}
