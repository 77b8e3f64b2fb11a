/*
 * Runs a watermark settings screen alongside the capture service. onActivityCreated builds a
 * permission request from the subclass's permissions and request code and starts it. Both activity
 * and permission results with that code resume the requester. The view model draws the watermark
 * in onResume and after each preference change that shouldRefreshOn accepts, using toolConfig; it
 * removes its window view in onPause and onDestroyView. onStart registers the preference listener
 * and the capture-service observer, and onStop undoes both.
 */
package com.tools.screenshot.screenrecorder.tools.watermark;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.zaltaza.library.android.commons.app.BasePreferenceFragment;
import com.tools.screenshot.service.CaptureService;
import com.tools.screenshot.service.ui.CaptureServiceBindingActivity;

import common.AppUtils;

import app.events.item.ContentItem;
import app.viewmodel.FragmentLauncher;
import app.viewmodel.ViewModelFactoryImpl;
import d.a.a.a.b.permission.Permission;
import d.a.a.a.b.permission.PermissionRequest;
import d.a.a.a.b.permission.PermissionRequester;
import d.a.a.a.b.permission.PermissionResult;
import d.a.a.a.b.permission.PermissionPolicy;
import d.a.a.a.b.permission.ResultCallback;
import app.ui.tools.RecordingToolConfig;
import app.watermark.ui.WatermarkViewModel;
import app.capture.notification.CaptureCallbacksBinder;
import app.capture.notification.CaptureServiceCallbacks;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import timber.log.Timber;

/**
 * Base for the watermark settings screens. Subclasses supply the request code, view model class,
 * watermark name, tool name and the preference keys that trigger a refresh. Permission denial
 * finishes the host activity. A recording tool hidden in onServiceConnected is shown again in onPause.
 */
public abstract class WatermarkSettingsFragment<VM extends WatermarkViewModel> extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener, CaptureServiceCallbacks {

    /**
     * Created in onCreate and used by every later lifecycle method.
     */
    public VM viewModel;
    /**
     * Must be assigned before onCreate, which dereferences it.
     */
    public ViewModelFactoryImpl viewModelFactory;
    public PermissionRequester permissionRequester;
    /**
     * Null until onActivityCreated. onResume and onSharedPreferenceChanged pass it to
     * showWatermark.
     */
    public RecordingToolConfig toolConfig;
    /**
     * Set in onServiceConnected from the result of hideTool. onPause uses it to decide whether to redisplay the
     * tool.
     */
    public boolean wasDisplayed = false;
    /**
     * Held in a field so the request built in onActivityCreated keeps a single, stable callback
     * instance.
     */
    public final ResultCallback permissionCallback = this::onPermissionsResult;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppUtils.logFragmentSetUp(this);
        viewModel.observe(this, this);
        // toolConfig is stored before the request is sent, so onActivityResult and
        // onRequestPermissionsResult can match its
        // request code. They throw if results arrive before this runs.
        RecordingToolConfig config = new RecordingToolConfig(permissionRequester, getRequiredPermissions(), getRequestCode());
        toolConfig = config;
        FragmentLauncher launcher = new FragmentLauncher(this);
        ResultCallback callback = this.permissionCallback;
        PermissionRequest.Builder builder = PermissionRequest.builder();
        builder.host = launcher;
        builder.callback = callback;
        // The builder reuses the config's request code, so results that arrive later are matched
        // against the same value.
        builder.requestCode = config.requestCode;
        List<Permission> permissions = config.permissions;
        builder.permissions.addAll(permissions);
        builder.policy = PermissionPolicy.STOP_AFTER_FIRST_DENY;
        // The built request is stored on the config as well as being started.
        PermissionRequest request = config.request = builder.build();
        config.requester.start(request);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        RecordingToolConfig config = this.toolConfig;
        // Results with any other request code are ignored.
        if (requestCode == config.requestCode) {
            config.requester.continueAfterResult();
        }
    }

    public abstract int getRequestCode();

    /**
     * Default for subclasses that need no permissions: the request is then built and started with
     * an empty permission list.
     */
    public Collection<Permission> getRequiredPermissions() {
        return Collections.emptyList();
    }

    public abstract Class<VM> getViewModelClass();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unchecked cast. It relies on the factory returning an instance of getViewModelClass.
        viewModel = (VM) viewModelFactory.forFragment(this, getViewModelClass());
    }

    public abstract String getWatermarkName();

    /**
     * Does nothing when every permission is granted.
     */
    public void onPermissionsResult(PermissionResult permissionResult) {
        if (!permissionResult.isAllGranted()) {
            // For example, a watermark name of "text" gives the event id
            // "deny_permissions_text_watermark".
            String event = String.format(Locale.ENGLISH, "%s_permissions_%s_watermark", "deny", getWatermarkName());
            requireActivity().finish();
            AppUtils.logEvent(requireContext(), ContentItem.alertDialogButton().setId(event));
        }
    }

    /**
     * requireNonNull throws if no service is available. The null return only satisfies the mapping
     * callback's return type; the same holds for the two register methods below.
     */
    public Object showRecordingTool(CaptureService captureService) {
        Objects.requireNonNull(captureService).controller.showTool(getToolName());
        return null;
    }

    @Override
    public void onServiceDisconnected() {
        CaptureCallbacksBinder.onServiceDisconnected(this);
    }

    @Override
    public void onDestroyView() {
        // The window view is removed before the superclass tears the view down.
        viewModel.removeWindowView();
        super.onDestroyView();
    }

    public Object registerWithActivity(CaptureServiceBindingActivity captureServiceActivity) {
        Objects.requireNonNull(captureServiceActivity).addObserver(this);
        return null;
    }

    public Object unregisterFromActivity(CaptureServiceBindingActivity captureServiceActivity) {
        Objects.requireNonNull(captureServiceActivity).removeObserver(this);
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The window view is always removed first. The tool is redisplayed only if onServiceConnected found it
        // showing.
        viewModel.removeWindowView();
        if (wasDisplayed) {
            CaptureServiceBindingActivity.mapCaptureService(this, this::showRecordingTool);
            Timber.d("Displaying back recording tool=%s", getClass().getSimpleName());
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (shouldRefreshOn(key)) {
            // Redraws with the same config, then logs the changed key as the event's itemId.
            viewModel.showWatermark(toolConfig);
            Context context = requireContext();
            ContentItem event = ContentItem.preference();
            event.itemId = key;
            AppUtils.logEvent(context, event);
        }
    }

    public abstract boolean shouldRefreshOn(String key);

    @Override
    public void onServiceStateChanged(CaptureService captureService) {
        CaptureCallbacksBinder.onServiceStateChanged(this, captureService);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        RecordingToolConfig config = this.toolConfig;
        if (requestCode == config.requestCode) {
            config.requester.continueAfterResult();
        }
    }

    @Override
    public void onServiceConnected(CaptureService captureService) {
        // Hiding the tool here lets the settings screen be used without it. Its earlier
        // visibility is remembered for onPause.
        wasDisplayed = captureService.controller.hideTool(getToolName());
        // %b prints the boolean that hideTool returned.
        Timber.d("recording tool=%s was being displayed=%b", getClass().getSimpleName(), wasDisplayed);
    }

    public abstract String getToolName();

    @Override
    public void onResume() {
        super.onResume();
        // Redrawn on every resume, because onPause removed the window view.
        viewModel.showWatermark(toolConfig);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop in reverse order, so callbacks stop before the
        // superclass call.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        CaptureServiceBindingActivity.mapCaptureServiceActivity(this, this::registerWithActivity);
    }

    @Override
    public void onStop() {
        CaptureServiceBindingActivity.mapCaptureServiceActivity(this, this::unregisterFromActivity);
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onStop();
    }
}
