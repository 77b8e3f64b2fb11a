package app.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import b.i.j.a_2;
import b.q.f_2;

import d.a.a.a.b.permission.PermissionRequest;

public class FragmentLauncher implements LaunchHost {

    public final Fragment fragment;

    public FragmentLauncher(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void startForResult(Intent intent, int requestCode) {
        fragment.P0(intent, requestCode);
    }

    @Override
    public void requestPermissions(PermissionRequest request) {
        String[] permissions = request.getPermissionNames();
        int requestCode = request.requestCode;
        b.n.d.l_2 host = fragment.v_2;
        // Permissions can only be requested while the fragment is attached to a host.
        if (host == null) {
            throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
        }
        FragmentActivity activity = ((FragmentActivity.a_2) host).this$0;
        // Request code -1 goes straight to the activity without encoding the fragment.
        if (requestCode == -1) {
            a_2.j(activity, permissions, requestCode);
        } else {
            FragmentActivity.s(requestCode);
            try {
                // Set only around the request and reset in finally even if it throws. E.g. index
                // 2, code 5 gives (3 << 16) + 5 = 196613.
                activity.o = true;
                // the fragment's request index goes into the upper 16 bits, the request code into the lower ones
                a_2.j(activity, permissions, (activity.r(fragment) + 1 << 16) + (requestCode & 0xffff));
            } finally {
                activity.o = false;
            }
        }
    }

    @Override
    public Activity getActivity() {
        return fragment.C0();
    }

    public f_2 getLifecycle() {
        return fragment.S;
    }

    @Override
    public Context getContext() {
        return fragment.E0();
    }

}
