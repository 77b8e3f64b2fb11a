/*
 * Supplies the camera recording tool's fixed settings to the shared switch-preference base: a
 * numeric tool id, the permission it needs, the preference key and the analytics prefix. Each
 * constructor only forwards to the matching superclass constructor, so creating the switch from
 * XML or from code gives the same object.
 */
package com.tools.screenshot.screenrecorder.tools.camera;

import android.Manifest;
import android.content.Context;
import android.util.AttributeSet;

import com.tools.screenshot.screenrecorder.tools.RecordingToolSwitchPreference;

import d.a.a.a.b.permission.Permission;

import java.util.Collections;
import java.util.List;

/**
 * Recording-tool switch for the camera. Turning it on needs the CAMERA runtime permission,
 * returned by getRequiredPermissions as a one-element immutable list.
 */
public class CameraSwitchPreference extends RecordingToolSwitchPreference {
    public CameraSwitchPreference(Context context) {
        super(context);
    }

    public CameraSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraSwitchPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CameraSwitchPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getToolId() {
        return 203;
    }

    @Override
    public List<Permission> getRequiredPermissions() {
        // Permission.forName wraps the platform's CAMERA permission string. singletonList gives a
        // list that cannot be changed, so a caller that wants to add more permissions has to copy
        // it first.
        return Collections.singletonList(Permission.forName(Manifest.permission.CAMERA));
    }

    @Override
    public String getPreferenceKey(Context context) {
        // The same key is returned whatever context is passed in.
        return "pref_camera_rec_tool_enabled";
    }

    @Override
    public String getAnalyticsPrefix() {
        return "turn_camera_on";
    }
}
