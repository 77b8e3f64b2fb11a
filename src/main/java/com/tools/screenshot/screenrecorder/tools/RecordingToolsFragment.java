/*
 * Shows the recording-tools preference screen and keeps its switches in step with the
 * CaptureService. onActivityCreated collects the tool switches, adding the camera only when the
 * device has cameras. It gives each switch a change listener and a permission handler that always
 * includes the overlay permission and uses the tool id as its request code. While the fragment is
 * started it observes the service through the host activity. When the service connects, each
 * switch is checked to match the active tool components, and when it disconnects the activity
 * finishes. Activity and permission results are routed to the tool whose id equals the request
 * code.
 */
package com.tools.screenshot.screenrecorder.tools;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.StringRes;

import com.zaltaza.library.android.commons.app.BasePreferenceFragment;
import com.google.common.collect.FluentIterable;
import com.tools.screenshot.R;
import com.tools.screenshot.screenrecorder.pref.ShowTapsPreference;
import com.tools.screenshot.screenrecorder.tools.camera.CameraSwitchPreference;
import com.tools.screenshot.screenrecorder.tools.draw.DrawPreference;
import com.tools.screenshot.screenrecorder.tools.watermark.image.ImageWatermarkSwitchPreference;
import com.tools.screenshot.screenrecorder.tools.watermark.text.TextWatermarkSwitchPreference;
import com.tools.screenshot.service.CaptureService;
import com.tools.screenshot.service.ui.CaptureServiceBindingActivity;

import com.otaliastudios.cameraview.CameraUtils;
import app.viewmodel.FragmentLauncher;
import d.a.a.a.b.permission.Permission;
import d.a.a.a.b.permission.PermissionRequester;
import d.a.a.a.b.preference.PermissionPreferenceHandler;
import d.a.a.a.b.preference.SwitchValueBinder;
import app.ui.tools.ToolsUnbindMapper;
import app.ui.tools.ToolsBindMapper;
import app.ui.tools.ActivityResultToolPredicate;
import app.ui.tools.ToolSwitchChangeListener;
import app.ui.tools.PermissionResultToolPredicate;
import app.capture.notification.CaptureCallbacksBinder;
import app.capture.notification.CaptureServiceCallbacks;
import app.capture.lifecycle.ComponentSetLifecycle;
import screenrecorder.state.NameMatchActivePredicate;
import common.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class RecordingToolsFragment extends BasePreferenceFragment implements CaptureServiceCallbacks {

    /**
     * Holds the camera switch (only when cameras exist), then the image and text watermark
     * switches; the draw switch is handled separately.
     */
    public final List<RecordingToolSwitchPreference> toolPreferences = new ArrayList<>();
    public PermissionRequester permissionRequester;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences_recording_tools, rootKey);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppUtils.logFragmentSetUp(this);

        // Without cameras the camera switch is removed from the screen; requireNonNull fails if
        // the XML lacks that key.
        if (CameraUtils.hasCameras(requireContext())) {
            addToolPreference(R.string.pref_key_enable_tools_camera, CameraSwitchPreference.class);
        } else {
            String cameraKey = requireContext().getString(R.string.pref_key_enable_tools_camera);
            getPreferenceScreen().removePreference(Objects.requireNonNull(findPreference(cameraKey)));
        }

        addToolPreference(R.string.pref_key_enable_tools_watermark_image, ImageWatermarkSwitchPreference.class);
        addToolPreference(R.string.pref_key_enable_tools_watermark_text, TextWatermarkSwitchPreference.class);

        for (RecordingToolSwitchPreference preference : toolPreferences) {
            preference.setOnPreferenceChangeListener(new ToolSwitchChangeListener(preference, this));
            // The copy is needed because getRequiredPermissions may return
            // Collections.emptyList(), which throws on add.
            ArrayList<Permission> permissions = new ArrayList<>(preference.getRequiredPermissions());
            permissions.add(Permission.createOverlayPermission());

            // The tool id doubles as the request code, which completeRequestIfMatches later
            // compares against.
            preference.permissionHandler = PermissionPreferenceHandler.bind(
                    preference, new SwitchValueBinder(false),
                    permissions, preference.getToolId(), new FragmentLauncher(this));
        }

        DrawPreference drawPreference = requirePreference(requireContext().getString(R.string.pref_key_enable_tools_draw), DrawPreference.class);
        // The draw switch is not a RecordingToolSwitchPreference, so it gets a direct reference to
        // this fragment instead.
        drawPreference.toolsFragment = this;

        ShowTapsPreference.removeIfUnavailable(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // anyMatch is used only for its side effect: it stops after the first tool whose predicate
        // returns true, and its result is discarded.
        FluentIterable.from(toolPreferences).anyMatch(new ActivityResultToolPredicate(requestCode));
    }

    public final <T extends RecordingToolSwitchPreference> void addToolPreference(
            @StringRes int pref, Class<T> preferenceClass) {
        // Typed lookup, so the key must exist in the XML with the given class.
        toolPreferences.add(requirePreference(requireContext().getString(pref), preferenceClass));
    }

    @Override
    public void onStop() {
        // Unbinding happens before super.onStop, mirroring onStart, which binds only after
        // super.onStart.
        CaptureServiceBindingActivity.mapCaptureServiceActivity(this, new ToolsUnbindMapper(this));
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        CaptureServiceBindingActivity.mapCaptureServiceActivity(this, new ToolsBindMapper(this));
    }

    public Object bindToService(CaptureServiceBindingActivity binder) {
        // Returns null because the mapper needs a value but nothing uses it; a null binder fails
        // immediately.
        Objects.requireNonNull(binder).addObserver(this);
        return null;
    }

    public Object unbindFromService(CaptureServiceBindingActivity binder) {
        Objects.requireNonNull(binder).removeObserver(this);
        return null;
    }

    @Override
    public void onServiceStateChanged(CaptureService captureService) {
        // Delegates to CaptureCallbacksBinder, which receives this fragment and the service.
        CaptureCallbacksBinder.onServiceStateChanged(this, captureService);
    }

    @Override
    public void onServiceConnected(CaptureService captureService) {
        // setChecked does not call the change listener, so syncing from the service neither logs
        // analytics nor toggles tools again.
        for (RecordingToolSwitchPreference preference : toolPreferences) {
            String key = preference.getKey();
            // Checked when an active tool matches this preference's key
            preference.setChecked(FluentIterable.from((Set) captureService.getComponent(ComponentSetLifecycle.class).getComponent())
                    .anyMatch(new NameMatchActivePredicate(key)));
        }
    }

    @Override
    public void onServiceDisconnected() {
        // Without the service the tools screen has nothing to control, so the host activity
        // closes.
        requireActivity().finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Same first-match routing as onActivityResult, using the permission-result predicate.
        FluentIterable.from(this.toolPreferences).anyMatch(new PermissionResultToolPredicate(requestCode));
    }

    /**
     * Returns true on a match so the caller's anyMatch stops there; requestCode is compared with the id
     * the request was bound with.
     */
    public static boolean completeRequestIfMatches(int requestCode, RecordingToolSwitchPreference preference) {
        // Throws on a null preference, and needs permissionHandler to be bound already, or the
        // next line fails.
        if (Objects.requireNonNull(preference).getToolId() == requestCode) {
            // Lets the tool's requester carry on with the step that waited for this result.
            preference.permissionHandler.requester.continueAfterResult();
            return true;
        }
        return false;
    }

    public static boolean completePermissionRequestIfMatches(int requestCode, RecordingToolSwitchPreference preference) {
        // Applies the same check and continuation as completeRequestIfMatches: a tool with id 5
        // handles request code 5 and returns true, while any other code returns false.
        if (Objects.requireNonNull(preference).getToolId() == requestCode) {
            preference.permissionHandler.requester.continueAfterResult();
            return true;
        }
        return false;
    }
}
