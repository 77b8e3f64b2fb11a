package com.tools.screenshot.permission;

import com.zaltaza.library.android.commons.lifecycle.LifeCycleObserver;

import app.viewmodel.LaunchHost;
import d.a.a.a.b.permission.PermissionRequest;
import d.a.a.a.b.permission.PermissionRequester;
import d.a.a.a.b.permission.ResultCallback;
import d.a.a.a.b.permission.WriteStoragePermission;

/**
 * Starts a write-storage permission request each time onStart is called. It reads
 * host and permissionListener at that moment, so both must be assigned before onStart
 * runs.
 */
public class MediaStorePermissionRequestor implements LifeCycleObserver {

    public final PermissionRequester permissionRequester;
    public ResultCallback permissionListener;
    public LaunchHost host;

    public MediaStorePermissionRequestor(PermissionRequester permissionRequester) {
        this.permissionRequester = permissionRequester;
    }

    @Override
    public void onStart() {
        PermissionRequest.Builder builder = PermissionRequest.builder();
        builder.host = host;
        builder.permissions.add(new WriteStoragePermission());
        builder.callback = permissionListener;
        builder.requestCode = 206;
        permissionRequester.start(builder.build());
    }
}
