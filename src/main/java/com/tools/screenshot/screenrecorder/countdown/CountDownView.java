/*
 * Shows a small floating countdown of whole seconds and posts a CountDownStartTask when it reaches
 * zero. create inflates the view only when the saved duration is above zero. Inflation runs
 * onFinishInflate, which shows the starting number and schedules the first tick one second later.
 * Each tick lowers remainingSeconds, updates the text and reschedules itself on the same handler
 * until the count hits zero or cancelled is set.
 */
package com.tools.screenshot.screenrecorder.countdown;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tools.screenshot.R;

import app.display.DisplayUnit;
import app.ui.overlay.FloatingView;
import app.ui.countdown.CountDownStartTask;
import app.ui.countdown.CountdownListener;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class CountDownView extends FrameLayout {

    public static final long ONE_SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1);
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public final Collection<CountdownListener> listeners = new ArrayList<>();
    public Handler handler;
    public int remainingSeconds;
    public FloatingView floatingView;
    public TextView timeText;
    public final Runnable tickRunnable = this::tick;

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("InflateParams")
    public static Optional<CountDownView> create(Context context) {

        CountDownView countDownView = null;
        int durationSeconds = CountdownDurationPreference.getDurationSeconds(context);
        if (durationSeconds > 0) {
            countDownView = (CountDownView) LayoutInflater.from(context).inflate(R.layout.count_down, null);
            int dimension = DisplayUnit.DP.toPixels(64);
            FloatingView.Builder builder = new FloatingView.Builder(context);
            builder.view = countDownView;
            builder.size = new Point(dimension, dimension);
            // floatingView is assigned only after inflation, and it must be set before the first
            // tick one second later, because cancel hides it.
            countDownView.floatingView = builder.build();
        }
        return Optional.ofNullable(countDownView);
    }

    public final void notifyListeners() {
        for (CountdownListener listener : listeners) {
            listener.onCountdownFinished();
        }
    }

    public final void tick() {
        // The count is lowered before the test. With a duration of 3 the text shows 3, then 2
        // after one second, then 1 after two. The third tick reaches 0, hides the view and posts
        // CountDownStartTask 500 ms later. A tick that finds cancelled already set hides the view
        // without posting the start task.
        if (--remainingSeconds <= 0 || cancelled.get()) {
            cancel();
            if (remainingSeconds <= 0) {
                handler.postDelayed(new CountDownStartTask(this), 500L);
            }
        } else {
            timeText.setText(String.valueOf(remainingSeconds));
            handler.postDelayed(tickRunnable, ONE_SECOND_MILLIS);
        }
    }

    public void cancel() {
        Timber.d("remove countdown");
        Timber.d("cancel countdown");
        // Removing the pending tick breaks the reschedule chain, and setting the flag makes any
        // tick that still runs take the cancel path.
        handler.removeCallbacks(tickRunnable);
        cancelled.set(true);
        floatingView.hide();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        timeText = findViewById(R.id.time_text);
        remainingSeconds = CountdownDurationPreference.getDurationSeconds(getContext());
        timeText.setText(String.valueOf(remainingSeconds));
        // new Handler() binds to the looper of the inflating thread, so inflation must happen on a
        // thread that has a looper.
        this.handler = new Handler();
        handler.postDelayed(tickRunnable, ONE_SECOND_MILLIS);
    }
}
