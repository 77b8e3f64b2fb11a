/*
 * Base for the app's Dagger-injected activities. attachBaseContext keeps the raw base context
 * before wrapping it with ScarApp.contextWrapper, onCreate reports the screen to analytics and
 * styles the status bar, and onDestroy clears the kept context.
 */
package com.tools.screenshot.common;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tools.screenshot.ScarApp;

import app.util.AppHelpers;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.Optional;

import timber.log.Timber;


public abstract class BaseActivity extends DaggerAppCompatActivity {

  public Context context;

  public static Optional<Context> findContext(Fragment fragment) {
    // Empty when the fragment is detached, when it is hosted by another activity type, or after
    // the activity's onDestroy has cleared the context.
    return Optional.ofNullable((fragment.getActivity() instanceof BaseActivity)
        ? ((BaseActivity) fragment.getActivity()).context : null);
  }

  public void applyLightStatusBar() {
    // Dark status-bar icons are set only when the platform supports them and night mode is off, so
    // dark themes keep light icons.
    if (AppHelpers.supportsLightStatusBar() && (getResources().getConfiguration().uiMode
        & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
      View decorView = getWindow().getDecorView();
      decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
          | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
  }

  @Override
  public void attachBaseContext(Context context) {
    this.context = context;
    Timber.d("%s.attachBaseContext", getClass().getSimpleName());
    super.attachBaseContext(ScarApp.contextWrapper.wrap(context));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppHelpers.getAnalytics(this).analytics
        .setCurrentScreen(this, getClass().getSimpleName(), getClass().getSimpleName());
    applyLightStatusBar();
  }

  @Override
  public void onDestroy() {
    context = null;
    super.onDestroy();
  }
}
