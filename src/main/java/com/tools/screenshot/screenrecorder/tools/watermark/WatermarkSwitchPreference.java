/*
 * Base for the watermark switch rows. It adds a long press on the row alongside the usual toggle:
 * onBindViewHolder attaches this object as the row's long-click listener, and a long press calls
 * the subclass's onLongClicked.
 */
package com.tools.screenshot.screenrecorder.tools.watermark;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.PreferenceViewHolder;

import com.tools.screenshot.screenrecorder.tools.RecordingToolSwitchPreference;

public abstract class WatermarkSwitchPreference extends RecordingToolSwitchPreference implements View.OnLongClickListener {

    public WatermarkSwitchPreference(Context context) {
        super(context);
    }

    public WatermarkSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WatermarkSwitchPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WatermarkSwitchPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public abstract void onLongClicked();

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // Set on holder.itemView each time onBindViewHolder runs, after the superclass call.
        holder.itemView.setOnLongClickListener(this);
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press, so lifting the finger afterwards does not also
        // count as a click and flip the switch.
        onLongClicked();
        return true;
    }
}
