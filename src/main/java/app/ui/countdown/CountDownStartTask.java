/*
 * Runnable that, when run, asks the captured CountDownView to notify its listeners, so
 * notification can be posted for later execution.
 */
package app.ui.countdown;

import com.tools.screenshot.screenrecorder.countdown.CountDownView;

public final class CountDownStartTask implements Runnable {

    public final CountDownView countDownView;

    public CountDownStartTask(CountDownView countDownView) {
        this.countDownView = countDownView;
    }

    @Override
    public void run() {
        countDownView.notifyListeners();
    }
}
