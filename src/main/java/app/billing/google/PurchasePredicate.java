/*
 * Stateless Guava Predicate shared through INSTANCE, for filtering purchase lists.
 */
package app.billing.google;

import com.android.billingclient.api.Purchase;
import com.google.common.base.Predicate;
import com.tools.screenshot.billing.google.GoogleBilling;

/**
 * Keeps the purchases that are in state PURCHASED.
 */
public final class PurchasePredicate implements Predicate<Purchase> {

    public static final PurchasePredicate INSTANCE = new PurchasePredicate();

    private PurchasePredicate() {
    }

    @Override
    public boolean apply(Purchase purchase) {
        // The test lives in GoogleBilling, so this predicate and the billing code share one
        // definition.
        return GoogleBilling.isPurchased(purchase);
    }
}
