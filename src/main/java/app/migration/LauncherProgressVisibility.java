/*
 * Result event built from the number of legacy files found. Delivered to LauncherActivity, it
 * shows the migration progress bar only when that count is positive; with zero, the bar is left as
 * it is.
 */
package app.migration;

import android.view.View;

import app.viewmodel.ResultListener;

import com.tools.screenshot.launcher.LauncherActivity;

public class LauncherProgressVisibility implements ResultListener {

    public final int count;

    public LauncherProgressVisibility(final int count) {
        super();
        this.count = count;
    }

    @Override
    public void onResult(Object object) {
        if(count > 0) {
            final LauncherActivity launcherActivity = (LauncherActivity) object;
            launcherActivity.binding.migrationProgressBar.setVisibility(View.VISIBLE);
        }
    }
}
