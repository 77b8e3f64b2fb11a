package app.billing.google;

import com.android.billingclient.api.Purchase;

/**
 * The purchases found for one SKU type ("inapp" or "subs").
 */
public class PurchaseQueryResult {

    public final String skuType;

    public final Purchase.PurchasesResult purchaseResult;

    public PurchaseQueryResult(String skuType, Purchase.PurchasesResult purchaseResult) {
        this.skuType = skuType;
        this.purchaseResult = purchaseResult;
    }
}
