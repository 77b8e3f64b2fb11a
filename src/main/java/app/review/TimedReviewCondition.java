package app.review;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;

import logging.Logger;

public class TimedReviewCondition implements ReviewCondition {

    public final ZonedDateTime appFirstOpenTime;
    public final long daysToWait;

    public TimedReviewCondition(ZonedDateTime appFirstOpenTime, long daysToWait) {
        this.appFirstOpenTime = appFirstOpenTime;
        this.daysToWait = daysToWait;
    }

    @Override
    public boolean isMet() {
        // Compared in UTC, the same zone in which the first open time is stored.
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        ZonedDateTime nowIfWaitIsOver = appFirstOpenTime.plusSeconds(daysToWait);
        // isAfter is strict, so exactly at the deadline the wait is not over.
        boolean waitIsOver = now.isAfter(nowIfWaitIsOver);
        Logger.log.info("TimedWaitInAppReviewCondition=%b now=%s appFirstOpenTime=%s daysToWait=%d", waitIsOver, now, appFirstOpenTime, daysToWait);
        return waitIsOver;
    }
}
