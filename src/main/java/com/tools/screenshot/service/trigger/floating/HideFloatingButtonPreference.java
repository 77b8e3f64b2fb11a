/*
 * A switch, off by default, for hiding the floating button during screen recording. Its change
 * handler is attached by FloatingButtonSettingsFragment. The handler finds the bound
 * CaptureService if one exists, posts a refresh to each floating button trigger, and logs a
 * "setting_change" event. Because it returns true, the switch then stores the new value, which the
 * posted refresh reads when it runs.
 */
package com.tools.screenshot.service.trigger.floating;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import app.util.AppHelpers;

import com.zaltaza.library.android.commons.app.BasePreferenceFragment;
import com.zaltaza.library.android.commons.lifecycle.LifeCycleObserver;
import com.tools.screenshot.R;
import com.tools.screenshot.service.CaptureService;
import com.tools.screenshot.service.ui.CaptureServiceBindingActivity;

import app.events.EventBuilder;
import app.service.trigger.AbstractFloatingTrigger;
import app.service.trigger.listener.FloatingButtonTrigger;

public class HideFloatingButtonPreference extends SwitchPreferenceCompat implements LifeCycleObserver {

    public HideFloatingButtonPreference(Context context) {
        super(context);
        initHidePreference(context);
    }

    public HideFloatingButtonPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHidePreference(context);
    }

    public HideFloatingButtonPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHidePreference(context);
    }

    public HideFloatingButtonPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initHidePreference(context);
    }

    /**
     * Runs after each superclass constructor, so the key, icon, title, summary and default set
     * here override XML attributes.
     */
    public final void initHidePreference(Context context) {
        setKey("pref_hide_floating_button_in_rec");

        setIcon(R.drawable.ic_round_control_camera_24);
        setTitle(context.getString(R.string.hide_floating_btn));
        setSummary(context.getString(R.string.hide_floating_btn_summary));

        setDefaultValue(false);
    }

    /**
     * Works without a service: if none is found, only the event is sent and the value is still
     * saved. The logged value is newValue's text form, so turning the switch on sends "true".
     */
    public static boolean onHideChange(BasePreferenceFragment fragment, Preference preference, Object newValue) {
        CaptureServiceBindingActivity.findCaptureService(fragment)
                .ifPresent(service -> applyHideToService(newValue, service));
        Context context = preference.getContext();
        String value = newValue.toString();
        EventBuilder event = AppHelpers.newEvent(context);
        event.eventName = "setting_change";
        event.params.bundle.putString("item_name", "hide_floating_btn_in_screen_rec");
        event.params.bundle.putString("new_value", value);
        event.send();
        return true;
    }

    /**
     * The floating button reads the stored value (RecordingState.isFloatingButtonVisible), which the
     * preference writes only after its change listener returns; so the button is refreshed in a
     * task posted to its handler, which then shows or hides it for the current state.
     */
    public static void applyHideToService(Object newValue, CaptureService service) {
        // Only FloatingButtonTrigger instances have a floating view to refresh; the service's
        // other triggers are skipped.
        for (AbstractFloatingTrigger trigger : service.getTriggers()) {
            if (trigger instanceof FloatingButtonTrigger) {
                FloatingButtonTrigger floatingButton = (FloatingButtonTrigger) trigger;
                floatingButton.handler.post(floatingButton::refreshFloatingView);
            }
        }
    }

}
