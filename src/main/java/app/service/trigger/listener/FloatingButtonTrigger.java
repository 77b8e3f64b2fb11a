/*
 * Shows a draggable overlay button whose menu holds record, pause/resume, screenshot, tools, home
 * and exit actions, and rebuilds it in response to recorder and screenshot events. Show and remove
 * requests are posted to handler as small runnables, so they run one after another in the order
 * they were posted. showIfEnabled posts a show only when the controller reports the button as
 * visible. addView makes the window params once and keeps them, inflates the layout, wires drag
 * and click handling, builds a FloatingView and binds the icons from controller state.
 * captureService and store from the base class must be set before use. addFloatingView registers
 * for preference changes; removeFloatingView and onDestroy unregister.
 */
package app.service.trigger.listener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.tools.screenshot.R;
import com.tools.screenshot.main.MainActivity;
import com.tools.screenshot.screenrecorder.tools.RecordingToolsActivity;
import com.tools.screenshot.service.CaptureService;
import com.tools.screenshot.service.trigger.floating.CustomizeFloatingButtonActivity;

import java.util.Optional;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import app.events.item.ContentItem;
import app.service.trigger.AbstractFloatingTrigger;
import app.service.trigger.TriggerActions;
import app.ui.overlay.DragTouchListener;
import app.ui.overlay.FloatingView;
import d.a.a.a.b.preference.SharedPrefsSettingsStore;
import d.a.a.a.b.preference.SettingsStore;
import app.util.AppHelpers;
import logging.Logger;
import bolts.Task;

public class FloatingButtonTrigger extends AbstractFloatingTrigger {

    /**
     * Used for the saved position and the button style, unlike the inherited store, which is only
     * used to register the preference listener.
     */
    public final SettingsStore settings;
    public final Context context;
    /**
     * Becomes the drag listener's upAction in addView; running it starts savePositionInBackground.
     */
    public final Runnable savePositionTask;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the trigger must be
     * built on a thread that has one. All posted show and remove runnables run there.
     */
    public final Handler handler = new Handler();
    /**
     * Written by toggleMenu and read by addView, so a rebuilt view opens or closes its menu to
     * match the previous one.
     */
    public final AtomicBoolean menuVisible = new AtomicBoolean(false);
    public final View.OnClickListener menuClickListener = new FloatingButtonClickListener(this);

    /**
     * Null until the first addView. After that the same object is reused across rebuilds and given
     * to each drag listener, and saveTriggerPosition reads x and y from it.
     */
    public WindowManager.LayoutParams layoutParams;
    /**
     * Null whenever nothing is shown. Both remove methods clear it, and addView replaces it.
     */
    public FloatingView floatingView;

    public FloatingButtonTrigger(Context context, SettingsStore settings) {
        this.context = context;
        this.settings = settings;
        savePositionTask = new SavePositionRunnable(this, settings);
    }

    /**
     * Bolts runs the callable on its background executor, so the layoutParams read and the
     * settings write happen off the calling thread.
     */
    public void savePositionInBackground(SettingsStore settings) {
        Task.callInBackground(new SavePositionCallable(this, settings));
    }

    /**
     * Stores the current window offset under the same key that createLayoutParams reads. It throws
     * NullPointerException if addView has never run.
     */
    public Object saveTriggerPosition(SettingsStore settings) {
        settings.putPoint("pref_key_floating_view_trigger_pos", layoutParams.x, layoutParams.y);
        return null;
    }

    /**
     * The menu is toggled before the controller call, so the recording toggle runs with the menu
     * already flipped.
     */
    public void onRecordClick(View floatingButton, View v) {
        toggleMenu(floatingButton);
        captureService.controller.toggleRecording("floating_view");
    }

    /**
     * Unlike the other menu actions, this one leaves the menu as it is.
     */
    public void onPauseResumeClick(View v) {
        captureService.controller.togglePause("floating_view");
    }

    /**
     * Drops the view synchronously, not through the handler. floatingView is already null when the
     * controller takes the screenshot.
     */
    public void onScreenshotClick(View floatingButton, View v) {
        toggleMenu(floatingButton);
        removeViewImmediately();
        // The controller is passed as the FloatingTriggerListener, and TriggerActions asks it for
        // a shot with zero delay.
        TriggerActions.takeScreenshot(captureService.controller, "floating_view");
    }

    public void onToolsClick(View floatingButton, View v) {
        toggleMenu(floatingButton);
        // The intent is built with the trigger's context but started from the clicked view's
        // context.
        v.getContext().startActivity(RecordingToolsActivity.createIntent(context));
        // Logs a button event with item id "floating_rec_tools".
        ContentItem item = ContentItem.button();
        item.itemId = "floating_rec_tools";
        AppHelpers.logEvent(v.getContext(), item);
    }

    public void onHomeClick(View floatingButton, View v) {
        toggleMenu(floatingButton);
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a service
        // context, which has no task of its own.
        Intent intent = MainActivity.createIntent(captureService.controller.captureService).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        captureService.controller.captureService.startActivity(intent);
    }

    public void onExitClick(View floatingButton, View v) {
        toggleMenu(floatingButton);
        // Exit goes through CaptureService as an intent with action ACTION_EXIT rather than as a
        // direct call.
        v.getContext().startService(CaptureService.newIntent(v.getContext()).setAction("ACTION_EXIT"));
    }

    /**
     * The show is posted, not run here, so it runs after any removal posted just before it. For
     * example, onStarted posts remove-immediately and then show, and the handler runs them in that
     * order.
     */
    public final void showIfEnabled() {
        if (captureService.controller.isFloatingButtonVisible()) {
            handler.post(new ShowFloatingViewRunnable(this));
        } else {
            Logger.log.debug("getCaptureService().getState().showFloatingButton() returned false. Not displaying floating btn");
        }
    }

    /**
     * Uses FloatingView.hide(); removeViewImmediately uses hideImmediately(). The field is cleared
     * at once on the calling thread, even when no view existed.
     */
    public final void removeView() {
        Optional.ofNullable(floatingView).ifPresent(RemoveFloatingViewConsumer.INSTANCE);
        Logger.log.info("Removed floating view");
        floatingView = null;
    }

    public final void removeViewImmediately() {
        Optional.ofNullable(floatingView).ifPresent(HideFloatingViewConsumer.INSTANCE);
        Logger.log.info("Removed floating view immediately");
        floatingView = null;
    }

    /**
     * v must have a ViewGroup parent that contains R.id.floating_menu, or the cast or the lookup
     * fails. VISIBLE becomes GONE, and any other state (GONE or INVISIBLE) becomes VISIBLE.
     */
    public final void toggleMenu(View v) {
        ViewGroup parent = (ViewGroup) v.getParent();
        View topMenu = parent.findViewById(R.id.floating_menu);
        if (topMenu.getVisibility() == View.VISIBLE) {
            topMenu.setVisibility(View.GONE);
        } else {
            topMenu.setVisibility(View.VISIBLE);
        }
        menuVisible.set(topMenu.getVisibility() == View.VISIBLE);
    }

    /**
     * Does nothing when no view is shown.
     */
    public final void bindFloatingView() {
        Optional.ofNullable(floatingView).ifPresent(new BindFloatingViewConsumer(this));
    }

    /**
     * Icon images and visibilities are read from the controller on each call, so calling it again
     * refreshes them without rebuilding the view.
     */
    public final void bindView(FloatingView floatingView) {
        View view = floatingView.view;
        // toggleMenu reaches R.id.floating_menu through the floating button's parent.
        View floatingButton = view.findViewById(R.id.floating_button);

        //Record button
        ImageView recordIcon = view.findViewById(R.id.record_icon);
        recordIcon.setOnClickListener(new RecordClickListener(this, floatingButton));
        recordIcon.setImageResource(captureService.controller.getRecordIconResId());

        //pause / resume button
        ImageView pauseResumeIcon = view.findViewById(R.id.pause_resume_icon);
        pauseResumeIcon.setVisibility(captureService.controller.getPauseResumeVisibility());
        pauseResumeIcon.setImageResource(captureService.controller.getPauseResumeIconResId());
        // No floating button is passed here, because pause/resume never toggles the menu.
        pauseResumeIcon.setOnClickListener(new PauseResumeClickListener(this));

        //screenshot button
        View screenshotIcon = view.findViewById(R.id.screenshot_icon);
        screenshotIcon.setOnClickListener(new ScreenshotClickListener(this, floatingButton));

        //tools button
        View toolsIcon = view.findViewById(R.id.tools_icon);
        toolsIcon.setOnClickListener(new ToolsClickListener(this, floatingButton));

        //home button
        View homeIcon = view.findViewById(R.id.home_icon);
        homeIcon.setOnClickListener(new HomeClickListener(this, floatingButton));
        // Home is always shown. Exit visibility follows the controller's getExitVisibility.
        homeIcon.setVisibility(View.VISIBLE);

        //exit button
        View exitIcon = view.findViewById(R.id.exit_icon);
        exitIcon.setOnClickListener(new ExitClickListener(this, floatingButton));
        exitIcon.setVisibility(captureService.controller.getExitVisibility());
    }

    /**
     * Posts a remove-immediately and then, if enabled, a show, so the new view is built only after
     * the old one is gone.
     */
    @Override
    public void onStarted() {
        handler.post(new RemoveFloatingViewImmediatelyRunnable(this));
        showIfEnabled();
    }

    /**
     * Only removes the view. It comes back when onCaptured or onCaptureFailed calls addFloatingView.
     */
    @Override
    public void onCaptureStarted() {
        handler.post(new RemoveFloatingViewImmediatelyRunnable(this));
    }

    /**
     * Pause and resume keep the current view and only rebind it to refresh icons.
     */
    @Override
    public void onPaused() {
        // A rebind is enough here because only the icons change, and the existing view, its
        // position and its menu state stay as they are.
        bindFloatingView();
    }

    /**
     * After a capture the overlay is rebuilt, since onCaptureStarted removed it.
     */
    @Override
    public void onCaptured(Bitmap bitmap) {
        addFloatingView();
    }

    @Override
    public void onError(Throwable error) {
        // Errors rebuild the overlay the same way as a finished capture.
        addFloatingView();
    }

    @Override
    public void onResumed() {
        bindFloatingView();
    }

    @Override
    public void onFinished(Uri videoUri) {
        // Recording finished; the overlay is rebuilt so the icons reflect the stopped state.
        addFloatingView();
    }

    @Override
    public void onCaptureFailed(Throwable error) {
        addFloatingView();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the opacity and size keys trigger a rebuild, and other keys are ignored.
        // removeFloatingView unregisters and addFloatingView registers again, so the listener ends
        // up registered. The handler then runs remove, remove-immediately and addView in that
        // order.
        if ("pref_floating_btn_opacity".equals(key) || "pref_floating_btn_size".equals(key)) {
            removeFloatingView();
            addFloatingView();
        }
    }

    @Override
    public void onMenuVisibilityChanged(boolean isMenuVisible) {
        // Removal is posted every time, but the view is shown again only when the menu is hidden.
        // While the menu is visible the button stays gone.
        handler.post(new RemoveFloatingViewRunnable(this));
        if (!isMenuVisible) {
            showIfEnabled();
        }
    }

    @Override
    public void onPause() {
        // Rebuilds the overlay and registers for preference changes again.
        addFloatingView();
    }

    /**
     * Uses the inherited store, not settings. It must be set and be a
     * SharedPrefsSettingsStore, or the cast throws.
     */
    @Override
    public void onDestroy() {
        // The removal is posted, so it runs after any posts already queued, including a pending
        // show.
        handler.post(new RemoveFloatingViewRunnable(this));
        ((SharedPrefsSettingsStore) store).prefs.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void addFloatingView() {
        // The old view is removed before the new one is shown, so showing twice in a row still
        // leaves one overlay.
        handler.post(new RemoveFloatingViewImmediatelyRunnable(this));
        showIfEnabled();
        ((SharedPrefsSettingsStore) store).prefs.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void removeFloatingView() {
        handler.post(new RemoveFloatingViewRunnable(this));
        ((SharedPrefsSettingsStore) store).prefs.unregisterOnSharedPreferenceChangeListener(this);
    }

    /**
     * Makes a wrap-content, translucent overlay placed from the bottom-start corner at the saved
     * offset.
     */
    public final WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.format = PixelFormat.TRANSLUCENT;

        // With START | BOTTOM gravity, x counts from the start edge and y from the bottom edge, so
        // the default (0, 200) sits 200 px above the bottom at the start.
        layoutParams.gravity = Gravity.START | Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        Point defaultFloatingViewPosition = new Point();
        defaultFloatingViewPosition.x = 0;
        defaultFloatingViewPosition.y = 200;
        // x and y are read back from the same Point afterwards, so the result is whatever getPoint
        // leaves in it, starting from (0, 200).
        settings.getPoint("pref_key_floating_view_trigger_pos", defaultFloatingViewPosition);
        layoutParams.x = defaultFloatingViewPosition.x;
        layoutParams.y = defaultFloatingViewPosition.y;

        //overlay window type depends on the platform version
        layoutParams.type = AppHelpers.isAtLeastOreo() ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PRIORITY_PHONE;

        // FLAG_NOT_FOCUSABLE keeps key input going to the app behind, and it also lets touches
        // outside the button pass through.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        return layoutParams;
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void addView() {
        // The supplier runs only while layoutParams is null, so the saved position is read once,
        // and later rebuilds keep the live params.
        layoutParams = (WindowManager.LayoutParams) Optional.ofNullable(layoutParams).orElseGet(new FloatingViewWindowParamsSupplier(this));
        View view = LayoutInflater.from(context).inflate(R.layout.floating_button_menu, null);
        // Restores the menu's last open or closed state onto the new layout.
        AppHelpers.setViewVisible(view.findViewById(R.id.floating_menu), menuVisible.get());
        Logger.log.info("displayView isMenuVisible=%b", menuVisible.get());

        ImageView floatingButton = view.findViewById(R.id.floating_button);
        CustomizeFloatingButtonActivity.applyButtonStyle(floatingButton, settings);
        DragTouchListener onTouchListener = new DragTouchListener(view, layoutParams);
        onTouchListener.setClickListener(menuClickListener);
        // Saving is kicked off by the drag listener's up action rather than by each move.
        onTouchListener.upAction = savePositionTask;
        floatingButton.setOnTouchListener(onTouchListener);
        FloatingView.Builder builder = new FloatingView.Builder(context);
        builder.layoutParams = layoutParams;
        builder.view = view;
        floatingView = builder.build();

        // Binds before show, so the icons are wired up before the view appears.
        bindFloatingView();
        Objects.requireNonNull(floatingView).show();
    }

    /**
     * Opens or closes the menu and logs a button event with item id "floating_button".
     */
    public void onFloatingButtonClick(View v) {
        toggleMenu(v);
        ContentItem item = ContentItem.button();
        item.itemId = "floating_button";
        AppHelpers.logEvent(v.getContext(), item);
    }
}
