/*
 * LaunchHost backed by a fragment, so results and permission answers are delivered to the fragment
 * rather than its activity; the fragment's Lifecycle is also exposed for observers.
 */
package app.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.Lifecycle;

import d.a.a.a.b.permission.PermissionRequest;

public class FragmentLauncher implements LaunchHost {

    public final Fragment fragment;

    public FragmentLauncher(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void startForResult(Intent intent, int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void requestPermissions(PermissionRequest request) {
        String[] permissions = request.getPermissionNames();
        int requestCode = request.requestCode;
        // Permissions can only be requested while the fragment is attached to a host; the
        // fragment receives the result in onRequestPermissionsResult.
        fragment.requestPermissions(permissions, requestCode);
    }

    @Override
    public Activity getActivity() {
        // requireActivity throws IllegalStateException when the fragment is not attached, instead
        // of returning null.
        return fragment.requireActivity();
    }

    public Lifecycle getLifecycle() {
        return fragment.getLifecycle();
    }

    @Override
    public Context getContext() {
        // Same attachment rule as getActivity: a detached fragment makes this throw.
        return fragment.requireContext();
    }

}
