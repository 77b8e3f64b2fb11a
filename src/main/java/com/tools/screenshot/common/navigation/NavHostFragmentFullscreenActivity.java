/*
 * Does the same navigation host setup as NavHostFragmentActivity, but on a FullscreenActivity base
 * and with the layout fixed instead of taken from an overridable method.
 */
package com.tools.screenshot.common.navigation;

import android.os.Bundle;

import app.navigation2.NavGraphProvider;
import app.navigation2.NavHostInstaller;

import com.tools.screenshot.R;
import com.tools.screenshot.common.fullscreen.FullscreenActivity;

public abstract class NavHostFragmentFullscreenActivity extends FullscreenActivity implements NavGraphProvider {

    public NavHostInstaller navHostInstaller;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, so the fullscreen listener setup is done before the host is
        // installed; navHostInstaller must already be set.
        super.onCreate(savedInstanceState);
        navHostInstaller.setupNavHost(this, this, R.layout.activity_nav_host_fragment, savedInstanceState);
    }
}
