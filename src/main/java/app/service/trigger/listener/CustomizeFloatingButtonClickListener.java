/*
 * Click listener that passes the clicked view to the activity's onCloseClicked, so the handler can
 * be set without a lambda.
 */
package app.service.trigger.listener;

import android.view.View;

import com.tools.screenshot.service.trigger.floating.CustomizeFloatingButtonActivity;

public final class CustomizeFloatingButtonClickListener implements View.OnClickListener {

    public final CustomizeFloatingButtonActivity activity;

    public CustomizeFloatingButtonClickListener(CustomizeFloatingButtonActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onCloseClicked(v);
    }
}
