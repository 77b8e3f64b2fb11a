package app.fullscreen;

import android.view.View;

/**
 * How the hidden system bars come back: LEAN_BACK shows them on any touch, IMMERSIVE only on a
 * swipe from the edge. withFlags puts the mode's flag into a set of system UI visibility flags,
 * replacing the other mode's.
 */
public enum ImmersiveMode {
    LEAN_BACK(0),
    IMMERSIVE(View.SYSTEM_UI_FLAG_IMMERSIVE);

    public final int flag;

    ImmersiveMode(int flag) {
        this.flag = flag;
    }

    public int withFlags(int flags) {
        return (flags & ~(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)) | flag;
    }
}
