/*
 * Activity that hosts the settings navigation graph under a toolbar. Fragments reach the toolbar
 * through a public field. A static check lets the caller recognize the result sent after a
 * language change.
 */
package com.tools.screenshot.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.material.appbar.MaterialToolbar;
import com.tools.screenshot.R;
import com.tools.screenshot.common.navigation.NavHostFragmentActivity;

public class SettingsActivity extends NavHostFragmentActivity {

    public MaterialToolbar toolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public int getNavGraphId() {
        // Kept in res/xml: the aapt that builds the resources has no navigation resource type.
        return R.xml.nav_graph_settings;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set right after the layout is inflated; fragments read it later in their
        // onActivityCreated.
        toolbar = findViewById(R.id.toolbar);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    /**
     * True only for the result SettingsFragment.onLanguageChanged sets; a missing intent, another
     * action or a non-OK code gives false.
     */
    public static boolean isLanguageChangedResult(int resultCode, Intent data) {
        return resultCode == RESULT_OK
                && data != null
                && "com.tools.screenshot.language.changed".equals(data.getAction());
    }
}
