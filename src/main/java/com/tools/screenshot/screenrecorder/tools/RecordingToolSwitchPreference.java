/*
 * Forms the common base for recording-tool switches. Each subclass supplies its key, a numeric
 * tool id, any extra permissions and an analytics prefix. onToolToggled logs an analytics item for
 * the new value, then asks the CaptureService for its RecorderState and shows or hides the tool
 * under this preference's key. It returns false when no service can be found. permissionHandler is
 * assigned from outside by RecordingToolsFragment.
 */
package com.tools.screenshot.screenrecorder.tools;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import com.zaltaza.library.android.commons.app.BasePreferenceFragment;
import com.tools.screenshot.service.CaptureService;
import com.tools.screenshot.service.ui.CaptureServiceBindingActivity;

import app.events.item.ContentItem;
import d.a.a.a.b.permission.Permission;
import d.a.a.a.b.preference.PermissionPreferenceHandler;
import screenrecorder.state.RecorderState;
import common.AppUtils;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

/**
 * Base for switches that show or hide a recording tool on the running CaptureService.
 */
public abstract class RecordingToolSwitchPreference extends SwitchPreferenceCompat {

    /**
     * Stays null until RecordingToolsFragment binds it; the result callbacks dereference it.
     */
    public PermissionPreferenceHandler permissionHandler;

    public RecordingToolSwitchPreference(Context context) {
        super(context);
    }

    public RecordingToolSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordingToolSwitchPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RecordingToolSwitchPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Only this constructor sets the key from getPreferenceKey; the others keep whatever key
        // inflation gave them. Because it runs during construction, getPreferenceKey must not rely
        // on subclass fields, which are not yet initialised.
        setKey(getPreferenceKey(context));
    }

    public abstract String getPreferenceKey(Context context);

    /**
     * RecordingToolsFragment also uses this id as the request code for the tool's permission flow,
     * so ids must be unique among the tools.
     */
    public abstract int getToolId();

    public List<Permission> getRequiredPermissions() {
        // The default is an immutable empty list; RecordingToolsFragment copies it before adding
        // the overlay permission.
        return Collections.emptyList();
    }

    public abstract String getAnalyticsPrefix();

    public boolean onToolToggled(BasePreferenceFragment toolsFragment, Preference preference, Object newValue) {

        Context context = preference.getContext();
        ContentItem contentItem = ContentItem.preference();
        // For example, prefix "camera" with newValue true gives the item id "camera_true".
        contentItem.itemId = getAnalyticsPrefix() + "_" + newValue;
        AppUtils.logEvent(context, contentItem);

        Optional<CaptureService> capture = CaptureServiceBindingActivity.findCaptureService(toolsFragment);
        if (capture.isPresent()) {
            RecorderState controller = capture.get().controller;
            // Any value whose text is not "true", ignoring case, hides the tool.
            if (Boolean.parseBoolean(newValue.toString())) {
                // Uses the current key, which may differ from getPreferenceKey when another
                // constructor was used.
                controller.showTool(getKey());
            } else {
                controller.hideTool(getKey());
            }
            return true;
        }
        // Without a running service nothing changes, and the false result tells the caller the
        // toggle did not take effect.
        return false;
    }
}
