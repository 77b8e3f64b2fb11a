/*
 * Guava Function adapter that turns each Purchase into a ProductDetails through the GoogleBilling
 * instance given at construction.
 */
package app.billing.google;

import app.billing.model.ProductDetails;

import com.android.billingclient.api.Purchase;
import com.google.common.base.Function;
import com.tools.screenshot.billing.google.GoogleBilling;

/**
 * Maps a purchase to the ProductDetails that GoogleBilling.createPurchaseInfo makes of it.
 */
public final class PurchaseToProductMapper implements Function<Purchase, ProductDetails> {

    public final GoogleBilling billing;

    public PurchaseToProductMapper(GoogleBilling billing) {
        this.billing = billing;
    }

    @Override
    public ProductDetails apply(Purchase purchase) {
        // The mapping needs a billing instance, so unlike the extractor and predicate this class
        // has no shared INSTANCE.
        return billing.createPurchaseInfo(purchase);
    }
}
