/*
 * Asks Play's ReviewManager for review info when the current condition is met, publishing a
 * successful result to the reviewInfo LiveData and sending a review_condition_met event. The
 * default condition never holds, so nothing happens until condition is replaced.
 */
package app.review;

import app.util.AppHelpers;

import android.content.Context;

import app.events.EventBuilder;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

public class InAppReviewRequester {

    public final ReviewManager reviewManager;
    public final Context context;
    public final MutableLiveData<ReviewInfo> reviewInfo = new MutableLiveData<>();
    public ReviewCondition condition = ReviewConditions.alwaysFalseCondition();

    public InAppReviewRequester(ReviewManager reviewManager, Context context) {
        this.reviewManager = reviewManager;
        this.context = context;
    }

    public Object requestReview() {
        if (condition.isMet()) {
            Task<ReviewInfo> task = reviewManager.requestReviewFlow();
            // Only a successful task updates reviewInfo; setValue has to run on the main thread.
            OnCompleteListener<ReviewInfo> listener = t -> {
                if (t.isSuccessful()) {
                    reviewInfo.setValue(t.getResult());
                }
            };
            task.addOnCompleteListener(completed -> AppHelpers.logTaskResult("requestReviewInfo", listener, completed));
            // The event goes out right after the request starts, not when it completes.
            EventBuilder event = AppHelpers.newEvent(context);
            event.eventName = "review_condition_met";
            event.send();
        }
        return null;
    }
}
