package com.tools.screenshot.screenrecorder.tools.watermark;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tools.screenshot.screenrecorder.tools.RecordingToolSwitchPreference;

/**
 * Recording-tool switch that also reacts to a long press, which subclasses handle in
 * onLongClicked.
 */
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
    public void N(b.u.g_2 holder) {
        super.N(holder);
        // Set on holder.a each time N runs, after the superclass call.
        holder.a.setOnLongClickListener(this);
    }

    @Override
    public boolean onLongClick(View v) {
        onLongClicked();
        // Returning true consumes the long press, so it does not also count as a normal click.
        return true;
    }
}
