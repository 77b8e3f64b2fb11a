package com.tools.screenshot.common.fullscreen;

import app.fullscreen.FullscreenCallbacks;

import com.zaltaza.library.android.commons.app.BaseFragment;

/**
 * Fragment that receives fullscreen enter and exit events by joining its host activity's listener
 * list.
 */
public abstract class FullscreenFragment extends BaseFragment implements FullscreenCallbacks {

    public FullscreenActivity getFullscreenActivity() {
        // Throws ClassCastException when the result is not a FullscreenActivity.
        return (FullscreenActivity) requireActivity();
    }

    @Override
    public void onEnterFullscreen() {

    }

    @Override
    public void onExitFullscreen() {

    }

    @Override
    public void onStart() {
        super.onStart();
        getFullscreenActivity().fullscreenListeners.add(this);
    }

    @Override
    public void onStop() {
        // This removal pairs with the add in onStart; without it the host keeps calling this fragment.
        getFullscreenActivity().fullscreenListeners.remove(this);
        super.onStop();
    }
}
