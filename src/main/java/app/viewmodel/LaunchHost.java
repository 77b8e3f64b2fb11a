/*
 * Common surface for starting activities for result and requesting permissions, implemented over
 * either an activity or a fragment.
 */
package app.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import d.a.a.a.b.permission.PermissionRequest;

public interface LaunchHost {

    void startForResult(Intent intent, int requestCode);

    void requestPermissions(PermissionRequest request);

    Activity getActivity();

    Context getContext();
}
