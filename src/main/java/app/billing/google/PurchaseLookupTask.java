/*
 * Callable wrapper around one purchase query, fixed at construction to a billing instance and a
 * SKU type, so each type can run as its own task.
 */
package app.billing.google;

import com.tools.screenshot.billing.google.GoogleBilling;

import java.util.concurrent.Callable;

/**
 * Queries the purchases of one SKU type through the billing client.
 */
public final class PurchaseLookupTask implements Callable<PurchaseQueryResult> {

    public final GoogleBilling billing;
    public final String skuType;

    public PurchaseLookupTask(GoogleBilling billing, String skuType) {
        this.billing = billing;
        this.skuType = skuType;
    }

    @Override
    public PurchaseQueryResult call() {
        // The query runs on whichever thread invokes call().
        return billing.queryPurchases(skuType);
    }
}
