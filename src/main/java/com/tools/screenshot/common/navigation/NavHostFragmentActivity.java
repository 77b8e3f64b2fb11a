/*
 * Sets up a navigation host in onCreate, passing this activity to the installer as both the
 * activity and the graph provider, with the layout from getLayoutId.
 */
package com.tools.screenshot.common.navigation;

import android.os.Bundle;

import app.navigation2.NavGraphProvider;
import app.navigation2.NavHostInstaller;

import com.tools.screenshot.R;
import com.tools.screenshot.common.BaseActivity;

public abstract class NavHostFragmentActivity extends BaseActivity implements NavGraphProvider {

    public NavHostInstaller navHostInstaller;

    /**
     * Subclasses can override this to give setupNavHost a different layout.
     */
    public int getLayoutId() {
        return R.layout.activity_nav_host_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // navHostInstaller has to be set by this point; a null field throws NullPointerException here.
        navHostInstaller.setupNavHost(this, this, getLayoutId(), savedInstanceState);
    }
}
