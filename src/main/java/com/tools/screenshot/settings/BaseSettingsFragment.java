package com.tools.screenshot.settings;

import common.support.util.helpers.IntentFormatter;

import android.os.Bundle;
import android.view.View;

import b.a.b_2;
import app.ui.title.ToolbarTitle;

import com.zaltaza.library.android.commons.app.BasePreferenceFragment;

public abstract class BaseSettingsFragment extends BasePreferenceFragment {

    @Override
    public void V(Bundle savedInstanceState) {
        super.V(savedInstanceState);

        IntentFormatter.applyAppLocale(this);

        // The host must be a SettingsActivity whose toolbar has already been assigned; any other
        // host throws ClassCastException.
        SettingsActivity settingsActivity = (SettingsActivity) C0();

        getToolbarConfig().applyToolbar(settingsActivity.toolbar);
        settingsActivity.toolbar.setNavigationOnClickListener(this::onNavigationClick);

        // Like toolbar navigation, this handler ends in finishHost.
        C0().h.a(O(), new b_2(true) {
            @Override
            public void a() {
                finishHost();
            }
        });
    }

    public abstract ToolbarTitle getToolbarConfig();

    public abstract void finishHost();

    public void onNavigationClick(View navigationView) {
        finishHost();
    }
}
