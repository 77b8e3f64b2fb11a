/*
 * Preference row that opens the drawing screen. A click starts DrawActivity, finishes the activity
 * hosting toolsFragment and logs a preference event with itemId "draw".
 */
package com.tools.screenshot.screenrecorder.tools.draw;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

import com.tools.screenshot.screenrecorder.tools.RecordingToolsFragment;

import common.AppUtils;

import app.events.item.ContentItem;

public class DrawPreference extends Preference {

    /**
     * Must be set before the first click: onClick dereferences it without a null check.
     */
    public RecordingToolsFragment toolsFragment;

    public DrawPreference(Context context) {
        super(context);
    }

    public DrawPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DrawPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onClick() {
        Context context = getContext();
        // The activity is started from the preference's own context, before the host activity is
        // finished.
        context.startActivity(DrawActivity.createIntent(context));
        Activity hostActivity = toolsFragment.getActivity();
        // getActivity returns null while the fragment is not attached. In that case nothing is
        // finished, but DrawActivity has already been started.
        if (hostActivity != null) hostActivity.finish();
        ContentItem event = ContentItem.preference();
        event.itemId = "draw";
        AppUtils.logEvent(context, event);
    }
}
