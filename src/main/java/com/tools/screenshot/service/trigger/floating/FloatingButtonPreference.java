/*
 * A preference entry for the floating button that sets only a key, icon and title. These are
 * applied in code after each superclass constructor, so they override XML attributes.
 */
package com.tools.screenshot.service.trigger.floating;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

import com.tools.screenshot.R;

public class FloatingButtonPreference extends Preference {

    public FloatingButtonPreference(Context context) {
        super(context);
        init(context);
    }

    public FloatingButtonPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FloatingButtonPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FloatingButtonPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public final void init(Context context) {
        setKey("pref_floating_btn");

        // Nothing is written under "pref_floating_btn", because the entry holds no setting value
        // of its own.
        setPersistent(false);

        setIcon(R.drawable.ic_round_control_camera_24);

        setTitle(context.getString(R.string.floating_btn));
    }
}
