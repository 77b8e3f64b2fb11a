/*
 * Bundles what a recording tool needs to ask for permissions: the requester, the request code and
 * a permission list. The list starts with the overlay permission, followed by the caller's
 * permissions in iteration order. The constructor does not set request.
 */
package app.ui.tools;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import d.a.a.a.b.permission.Permission;
import d.a.a.a.b.permission.PermissionRequest;
import d.a.a.a.b.permission.PermissionRequester;

public class RecordingToolConfig {

    public final PermissionRequester requester;
    public final int requestCode;
    public final List<Permission> permissions = new ArrayList<>();
    public PermissionRequest request;

    public RecordingToolConfig(PermissionRequester requester, Collection<Permission> permissions, int requestCode) {
        // Added before the caller's permissions, so the overlay permission is first in the list.
        this.permissions.add(Permission.createOverlayPermission());
        this.requester = requester;
        this.requestCode = requestCode;
        this.permissions.addAll(permissions);
    }
}
