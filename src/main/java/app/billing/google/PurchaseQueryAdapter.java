package app.billing.google;

import com.tools.screenshot.billing.google.GoogleBilling;

import bolts.Continuation;
import bolts.Task;

import java.util.List;

/**
 * Passed to continueWith on the purchase query task; it forwards that Task to onQueryPurchases.
 */
public final class PurchaseQueryAdapter implements Continuation<List<PurchaseQueryResult>, Object> {

    public final GoogleBilling billing;

    public PurchaseQueryAdapter(GoogleBilling billing) {
        this.billing = billing;
    }

    @Override // bolts.Continuation
    public Object then(Task<List<PurchaseQueryResult>> task) {
        return billing.onQueryPurchases(task);
    }
}
