/*
 * Holds once the current UTC time is strictly after the first open time plus secondsToWait,
 * logging the values on each check.
 */
package app.review;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;

import logging.Logger;

public class TimedReviewCondition implements ReviewCondition {

    public final ZonedDateTime appFirstOpenTime;
    public final long secondsToWait;

    public TimedReviewCondition(ZonedDateTime appFirstOpenTime, long secondsToWait) {
        this.appFirstOpenTime = appFirstOpenTime;
        this.secondsToWait = secondsToWait;
    }

    @Override
    public boolean isMet() {
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        ZonedDateTime waitEndTime = appFirstOpenTime.plusSeconds(secondsToWait);
        // isAfter is strict: first opened at 10:00:00Z with 3600 seconds, 11:00:00Z itself gives
        // false and any later instant true.
        boolean waitIsOver = now.isAfter(waitEndTime);
        Logger.log.info("TimedWaitInAppReviewCondition=%b now=%s appFirstOpenTime=%s secondsToWait=%d", waitIsOver, now, appFirstOpenTime, secondsToWait);
        return waitIsOver;
    }
}
