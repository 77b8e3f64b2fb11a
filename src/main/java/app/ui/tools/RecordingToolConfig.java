package app.ui.tools;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import d.a.a.a.b.permission.Permission;
import d.a.a.a.b.permission.PermissionRequest;
import d.a.a.a.b.permission.PermissionRequester;

public class RecordingToolConfig {

    public final PermissionRequester host;
    public final int flags;
    public final List<Permission> tools = new ArrayList<>();
    /**
     * Stays null until something assigns it.
     */
    public PermissionRequest session;

    public RecordingToolConfig(PermissionRequester host, Collection<Permission> permissions, int flags) {
        // The overlay permission always comes first, ahead of the caller's permissions. Duplicates
        // are not removed, and a null collection throws from addAll.
        tools.add(Permission.createOverlayPermission());
        this.host = host;
        this.flags = flags;
        tools.addAll(permissions);
    }
}
