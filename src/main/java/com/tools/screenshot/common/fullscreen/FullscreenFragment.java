package com.tools.screenshot.common.fullscreen;

import app.fullscreen.FullscreenCallbacks;

import com.zaltaza.library.android.commons.app.BaseFragment;

/**
 * Fragment that receives fullscreen show and hide events by joining its host activity's listener
 * list.
 */
public abstract class FullscreenFragment extends BaseFragment implements FullscreenCallbacks {

    public FullscreenActivity getFullscreenActivity() {
        // Throws ClassCastException when the result is not a FullscreenActivity.
        return (FullscreenActivity) C0();
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {

    }

    @Override
    public void t0() {
        // marks the lifecycle callback as handled
        G = true;
        getFullscreenActivity().fullscreenListeners.add(this);
    }

    @Override
    public void u0() {
        // This removal pairs with the add in t0; without it the host keeps calling this fragment.
        getFullscreenActivity().fullscreenListeners.remove(this);
        G = true;
    }
}
