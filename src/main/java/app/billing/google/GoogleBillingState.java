package app.billing.google;

import app.billing.model.Billable;
import app.billing.model.Product;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * What Play billing reported: the connection (setup) result, the product details query result and
 * its products, and the purchases found for each SKU type ("inapp", "subs").
 */
public class GoogleBillingState implements Billable {

    /** The two remove-ads products, the lifetime one first. */
    public static final List<String> REMOVE_ADS_SKUS = Arrays.asList(
            "com.tools.screenshot.removeads.lifetime", "com.tools.screenshot.remove.ads.recorder");

    public final BillingResult setupResult;

    public BillingResult queryBillablesResult;

    public final Set<Product> billables = new LinkedHashSet<>();

    public final Map<String, Purchase.PurchasesResult> purchasesResultBySkuType = new HashMap<>();

    public GoogleBillingState(BillingResult setupResult) {
        this.setupResult = setupResult;
    }

    /**
     * The SKUs of every purchase in state PURCHASED, over all SKU types.
     */
    public Set<String> purchasedSkus() {
        Set<String> skus = new LinkedHashSet<>();
        for (Purchase.PurchasesResult result : purchasesResultBySkuType.values()) {
            List<Purchase> purchases = result == null ? null : result.getPurchasesList();
            for (Purchase purchase : purchases == null ? Collections.<Purchase>emptyList() : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    skus.addAll(purchase.getSkus());
                }
            }
        }
        return skus;
    }

    /** True when any product is owned. */
    public boolean isPremium() {
        return !purchasedSkus().isEmpty();
    }

    /** True when one of the remove-ads products is owned. */
    public boolean hasPurchasedRemoveAds() {
        Set<String> skus = purchasedSkus();
        for (String sku : REMOVE_ADS_SKUS) {
            if (skus.contains(sku)) {
                return true;
            }
        }
        return false;
    }

    /** The first remove-ads product the store offers, if any. */
    public Optional<Product> findRemoveAdsProduct() {
        for (String sku : REMOVE_ADS_SKUS) {
            for (Product product : billables) {
                if (sku.equals(product.productId)) {
                    return Optional.of(product);
                }
            }
        }
        return Optional.empty();
    }

    @Override
    public String toString() {
        return "GoogleBillingState{setupResult=" + (setupResult == null ? null : setupResult.getResponseCode())
                + ", queryBillablesResult=" + (queryBillablesResult == null ? null : queryBillablesResult.getResponseCode())
                + ", billables=" + billables
                + ", purchasedSkus=" + purchasedSkus() + '}';
    }
}
