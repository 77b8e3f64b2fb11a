/*
 * Runnable that cancels the captured CountDownView when run, so cancelling can be posted to a
 * handler or queue.
 */
package app.ui.countdown;

import com.tools.screenshot.screenrecorder.countdown.CountDownView;

public final class CountDownStopTask implements Runnable {

    public final CountDownView countDownView;

    public CountDownStopTask(CountDownView countDownView) {
        this.countDownView = countDownView;
    }

    @Override
    public void run() {
        countDownView.cancel();
    }
}
