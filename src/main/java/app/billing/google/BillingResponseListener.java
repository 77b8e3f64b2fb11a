/*
 * Acknowledgement callback bound to one Purchase, so that GoogleBilling can log the Play
 * acknowledge result against the purchase it belongs to.
 */
package app.billing.google;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.tools.screenshot.billing.google.GoogleBilling;

/**
 * Logs the result of acknowledging the purchase fixed at construction.
 */
public final class BillingResponseListener implements AcknowledgePurchaseResponseListener {

    public final Purchase purchase;

    public BillingResponseListener(Purchase purchase) {
        this.purchase = purchase;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // BillingResult names no purchase, which is why the purchase is kept from construction.
        GoogleBilling.logAcknowledgeResult(purchase, billingResult);
    }
}
