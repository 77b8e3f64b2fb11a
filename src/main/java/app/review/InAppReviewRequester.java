package app.review;

import helpers.IntentFormatter;

import android.content.Context;

import app.events.EventBuilder;

import lifecycle.MutableValue;

import external.review.ReviewClient;
import external.review.ReviewToken;
import external.tasks.CompleteListener;
import external.tasks.PendingTask;

public class InAppReviewRequester {

    public final ReviewClient reviewManager;
    public final Context context;
    public final MutableValue<ReviewToken> reviewInfo = new MutableValue<>();
    /**
     * Defaults to never met, so nothing is requested until condition is replaced.
     */
    public ReviewCondition condition = ReviewConditions.alwaysFalseCondition();

    public InAppReviewRequester(ReviewClient reviewManager, Context context) {
        this.reviewManager = reviewManager;
        this.context = context;
    }

    public Object requestReview() {
        if (condition.isMet()) {
            PendingTask<ReviewToken> task = reviewManager.requestInfo();
            CompleteListener<ReviewToken> listener = t -> {
                // Only a successful result is stored; a failure leaves reviewInfo unchanged.
                if (t.isSuccessful()) {
                    reviewInfo.setValue(t.getResult());
                }
            };
            task.addCompleteListener(completed -> IntentFormatter.onComplete("requestReviewInfo", listener, completed));
            // Sent whenever the condition is met, before the info request completes.
            EventBuilder event = IntentFormatter.eventBuilder(context);
            event.eventName = "review_condition_met";
            event.send();
        }
        return null;
    }
}
