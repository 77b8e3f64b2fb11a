/*
 * LaunchHost backed by an activity, which serves as both Activity and Context and receives the
 * activity results and permission answers through its own callbacks.
 */
package app.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.app.ActivityCompat;

import d.a.a.a.b.permission.PermissionRequest;

public class ActivityHostLauncher implements LaunchHost {

    public final AppCompatActivity activity;

    public ActivityHostLauncher(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void startForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void requestPermissions(PermissionRequest request) {
        // The permission names and request code come from the request; the code is what identifies
        // the answer later.
        ActivityCompat.requestPermissions(activity, request.getPermissionNames(), request.requestCode);
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public Context getContext() {
        return activity;
    }
}
