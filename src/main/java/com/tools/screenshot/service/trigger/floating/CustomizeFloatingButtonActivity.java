/*
 * Shows a live preview of the floating button while its settings are edited. onCreate hosts
 * FloatingButtonSettingsFragment and styles the preview image. While the activity is started, it
 * listens for preference changes and restyles the preview when the size or opacity key changes.
 * applyButtonStyle is static, so any ImageView can be given the stored opacity and size. The close
 * control logs an event before finishing.
 */
package com.tools.screenshot.service.trigger.floating;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;

import app.util.AppHelpers;

import com.tools.screenshot.R;
import com.tools.screenshot.common.BaseActivity;
import com.tools.screenshot.databinding.ActivityCustomizeFloatingButtonBinding;

import javax.inject.Inject;

import app.events.item.ContentItem;
import app.display.DisplayUnit;
import d.a.a.a.b.preference.SettingsStore;
import d.a.a.a.b.preference.SharedPrefsSettingsStore;

public class CustomizeFloatingButtonActivity extends BaseActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Inject
    public SettingsStore settings;

    public ActivityCustomizeFloatingButtonBinding binding;

    /**
     * Builds an explicit intent with no extras, since onCreate reads nothing from the intent.
     */
    public static Intent createIntent(Context context){
        return new Intent(context, CustomizeFloatingButtonActivity.class);
    }

    @Inject
    public SharedPreferences preferences;

    /**
     * Handles the toolbar navigation icon by logging a navigation event tagged
     * "exit_customize_floating_btn" and then closing the activity.
     */
    public void onCloseClicked(View view) {
        Context context = view.getContext();
        ContentItem item = ContentItem.navigationIcon();
        item.itemId = "exit_customize_floating_btn";
        AppHelpers.logEvent(context, item);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomizeFloatingButtonBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        binding.toolbar.setNavigationOnClickListener(this::onCloseClicked);

        // Adds the settings fragment only on first creation. After a configuration change the
        // fragment manager restores it, so replacing it again would throw away the restored
        // fragment for a fresh instance.
        if (savedInstanceState == null){
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_floating_btn_settings, new FloatingButtonSettingsFragment())
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .commit();
        }

        // Starting a delayed transition before restyling makes the change in size and alpha
        // animate instead of jumping.
        TransitionManager.beginDelayedTransition(binding.getRoot());
        applyButtonStyle(binding.floatingButton, settings);
    }

    public static void applyButtonStyle(ImageView iconImage, SettingsStore settings){
        // Opacity is stored as a whole percent: 20 to 100 through the opacity preference, or 70 if
        // unset. Reading it into a float makes the division by 100 fractional, so 70 becomes alpha
        // 0.7. The settings store must be a SharedPrefsSettingsStore for this cast to succeed.
        float opacity = ((SharedPrefsSettingsStore)settings).prefs.getInt("pref_floating_btn_opacity", 70);
        iconImage.setAlpha(opacity / 100);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) iconImage.getLayoutParams();
        // Width and height both take the stored size in dp (28 if unset), converted to pixels, so
        // the button stays square.
        params.width = params.height = DisplayUnit.DP.toPixels( ((SharedPrefsSettingsStore)settings).prefs.getInt("pref_floating_btn_size", 28));
        iconImage.setLayoutParams(params);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listens only between onStart and onStop, so changes made while the screen is visible
        // update the preview and a stopped activity receives no callbacks.
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onStop() {
        preferences.unregisterOnSharedPreferenceChangeListener(this);
        super.onStop();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the size and opacity keys affect the preview; every other key in the same
        // preferences is ignored.
        if (key.equals("pref_floating_btn_size") || key.equals("pref_floating_btn_opacity")){
            TransitionManager.beginDelayedTransition(binding.getRoot());
            applyButtonStyle(binding.floatingButton, settings);
        }
    }
}
