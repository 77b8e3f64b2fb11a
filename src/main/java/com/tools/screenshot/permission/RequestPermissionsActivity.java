/*
 * Runs two steps for one capture feature: first the permissions that the chosen PermissionType
 * lists, then the system screen-capture consent. start passes the feature as its enum ordinal.
 * onCreate turns that ordinal back into restrictedFeature and starts the permission request, with
 * this activity as the callback. Either result method hands the permission answer to
 * permissionRequester.continueAfterResult. onResult then launches the capture intent or finishes,
 * and onActivityResult stores the projection response and passes this activity to the bound
 * capture service before finishing.
 */
package com.tools.screenshot.permission;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zaltaza.library.android.commons.destination.MediaProjectionResponse;
import com.tools.screenshot.service.CaptureService;
import com.tools.screenshot.service.ui.CaptureServiceBindingActivity;

import app.intent.NullResultException;
import app.intent.ScreenCaptureIntent;
import app.intent.UnexpectedResultCodeException;
import app.viewmodel.ActivityHostLauncher;
import d.a.a.a.b.permission.PermissionRequest;
import d.a.a.a.b.permission.PermissionRequester;
import d.a.a.a.b.permission.PermissionResult;
import d.a.a.a.b.permission.ResultCallback;
import app.capture2.CaptureServiceConsumer;
import app.capture2.PermissionType;

import timber.log.Timber;

public class RequestPermissionsActivity extends CaptureServiceBindingActivity implements ResultCallback {

    private static final String KEY_RESTRICTED_FEATURE = "RESTRICTED_FEATURE";
    public PermissionRequester permissionRequester;
    public PermissionType restrictedFeature;
    public MediaProjectionResponse mediaProjectionResponse;
    public ScreenCaptureIntent screenCaptureIntent;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be called with a non-activity context. The ordinal is
     * turned back into a value in onCreate, so both sides rely on the same PermissionType enum
     * order.
     */
    public static void start(Context context, PermissionType restrictedFeature) {
        context.startActivity(new Intent(context, RequestPermissionsActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(KEY_RESTRICTED_FEATURE, restrictedFeature.ordinal()));
    }

    /**
     * Hands the feature the stored projection response together with the connected service. The
     * response is still null if no capture result has been read, or if reading it threw.
     */
    public void attachService(CaptureService captureService) {
        restrictedFeature.onServiceConnected(mediaProjectionResponse, captureService);
    }

    @Override
    public void onResult(PermissionResult permissionResult) {
        // Capture consent is still asked when some permissions were denied, as long as the feature
        // reports it can run without them; otherwise the activity closes with nothing started.
        if (permissionResult.isAllGranted() || restrictedFeature.canContinueWithoutPermissions(this)) {
            screenCaptureIntent.startForResult(this, 209);
        } else {
            finish();
        }
    }

    /**
     * The capture branch is tested before the feature's own request code, so a feature whose
     * request code equals 209 would never reach continueAfterResult here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 209 must match the code passed to startForResult in onResult.
        if (requestCode == 209) {
            try {
                // The cast assumes getResult returns a MediaProjectionResponse for this intent; on
                // any exception the field keeps its earlier value.
                mediaProjectionResponse = (MediaProjectionResponse) screenCaptureIntent.getResult(resultCode, data);
            } catch (NullResultException | UnexpectedResultCodeException e) {
                Timber.e(e);
            } catch (Throwable e) {
                Timber.e(e);
            } finally {
                // Inside finally, so the service is handed this activity and the activity finishes
                // whether or not reading the result failed; with no bound service nothing is
                // passed on.
                getCaptureServiceOptional().ifPresent(new CaptureServiceConsumer(this));
                finish();
            }
        } else if (requestCode == restrictedFeature.getRequestCode()) {
            // Settings-screen permissions (overlay) answer here, not in onRequestPermissionsResult.
            permissionRequester.continueAfterResult();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra falls back to ordinal 1; an index outside values() throws
        // ArrayIndexOutOfBoundsException before any request starts.
        int customFeatureIndex = getIntent().getIntExtra(KEY_RESTRICTED_FEATURE, 1);
        restrictedFeature = PermissionType.values()[customFeatureIndex];

        PermissionRequest.Builder builder = PermissionRequest.builder();
        builder.host = new ActivityHostLauncher(this);
        builder.callback = this;
        builder.requestCode = restrictedFeature.getRequestCode();
        builder.permissions.addAll(restrictedFeature.getPermissions(this));
        // permissionRequester must already be assigned when onCreate runs; this activity is both
        // the launch host and the ResultCallback that receives onResult.
        permissionRequester.start(builder.build());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only answers to this feature's request code are forwarded; all others go to the
        // superclass unchanged.
        if (requestCode == restrictedFeature.getRequestCode()) {
            permissionRequester.continueAfterResult();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
