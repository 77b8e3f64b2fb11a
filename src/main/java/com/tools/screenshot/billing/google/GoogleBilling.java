/*
 * Keeps the Play billing state in one GoogleBillingState held in inventory. onBillingSetupFinished
 * replaces that state on each setup, and the SKU-details callback and acknowledgePurchases fill it
 * in before posting it to stateUpdates. The calls must come in that order, because the later
 * callbacks and onDestroy use billingClient and inventory without null checks. Purchases made
 * while connected arrive separately through onPurchasesUpdated and go to purchaseUpdates, not into
 * inventory. Each path that stops early, after a failed setup or a failed details query, still
 * posts inventory so observers learn the result.
 */
package com.tools.screenshot.billing.google;

import android.content.Context;

import app.billing.model.ProductDetails;
import app.billing.google.BillingResponseListener;
import app.billing.google.GoogleBillingState;
import app.billing.google.GoogleProduct;
import app.billing.google.PurchaseLookupTask;
import app.billing.google.PurchasePredicate;
import app.billing.google.PurchaseQueryAdapter;
import app.billing.google.PurchaseQueryResult;
import app.billing.google.PurchaseToProductMapper;

import com.tools.screenshot.billing.Billing;

import app.util.AppHelpers;

import bolts.Task;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import com.google.common.base.Optional;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import timber.log.Timber;

/**
 * Play billing backend. onCreate connects, onBillingSetupFinished loads details for two fixed
 * products, onSkuDetailsResponse then queries "inapp" and "subs" purchases, and
 * acknowledgePurchases acknowledges pending ones and publishes the state through stateUpdates.
 */
public class GoogleBilling extends Billing implements BillingClientStateListener,
    PurchasesUpdatedListener, SkuDetailsResponseListener {

  public final Context context;

  /**
   * Built in onCreate with this object as its purchases-updated listener; null until then.
   */
  public BillingClient billingClient;

  public GoogleBillingState inventory;

  public static void logAcknowledgeResult(Purchase purchase, BillingResult responseCode) {
    Timber.d("Order=%s purchaseState=%s acknowledge result=%s",
        purchase.getOrderId(),
        purchase.getPurchaseState(),
        responseCode
    );
  }

  /**
   * State 1 is Purchase.PurchaseState.PURCHASED, so pending purchases, which
   * enablePendingPurchases in onCreate allows, return false. A null purchase throws
   * NullPointerException.
   */
  public static boolean isPurchased(Purchase purchase) {
    return Objects.requireNonNull(purchase).getPurchaseState() == 1;
  }

  /**
   * The product id is the first SKU, or empty when the purchase lists none; the title holds the
   * order id and the price field holds a fixed store label rather than an amount.
   */
  public final ProductDetails createPurchaseInfo(Purchase purchase) {
    final ProductDetails purchaseInfo = new ProductDetails();
    purchaseInfo.productId = purchase.getSkus().isEmpty() ? "" : purchase.getSkus().get(0);
    purchaseInfo.title = purchase.getOrderId();
    purchaseInfo.price = "Google Play Store";
    return purchaseInfo;
  }

  public GoogleBilling(Context context) {
    this.context = context;
  }

  /**
   * Runs the client's synchronous purchase query for one SKU type ("inapp" or "subs" in this
   * class) and tags the result with that type, which acknowledgePurchases later uses as its map
   * key.
   */
  public PurchaseQueryResult queryPurchases(String skuType) {
    return new PurchaseQueryResult(skuType, billingClient.queryPurchases(skuType));
  }

  @Override
  public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
    // Only response code 0 (OK) is handled, so any other result, such as a cancelled flow, posts
    // nothing. A null list counts as empty, and the ImmutableSet copy drops duplicate mapped
    // entries.
    if (billingResult.getResponseCode() == 0) {
      List<Purchase> nn = Optional.fromNullable(purchases).or(Collections.emptyList());
      purchaseUpdates.postValue(ImmutableSet.copyOf(FluentIterable.from(nn)
          .filter(PurchasePredicate.INSTANCE)
          .transform(new PurchaseToProductMapper(this))
          .toList()));
    }
  }

  public Object onQueryPurchases(Task<List<PurchaseQueryResult>> task) {
    // Takes the combined purchase lookups, with an empty list as the default; even an empty list
    // still clears and republishes inventory.
    acknowledgePurchases(AppHelpers.getResultOrDefault(task, Collections.emptyList()));
    return null;
  }

  @Override
  public void onCreate() {
    Context context = this.context;
    if (context == null) {
      throw new IllegalArgumentException("Please provide a valid Context.");
    }
    billingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build();
    if (!billingClient.isReady()) {
      // Starts the connection to the Play billing service. The client reports the setup result,
      // including "billing unavailable", to onBillingSetupFinished.
      billingClient.startConnection(this);
    }
  }

  @Override
  public void onBillingServiceDisconnected() {
    // Nothing is done here; the next onCreate builds and connects a new client.
  }

  @Override
  public void onBillingSetupFinished(BillingResult connectionResult) {
    this.inventory = new GoogleBillingState(connectionResult);

    if (inventory.setupResult.getResponseCode() == 0) {
      // Queries the details of the in-app products.
      List<String> skuList = Arrays.asList("com.tools.screenshot.removeads.lifetime",
          "com.tools.screenshot.remove.ads.recorder");
      ArrayList<String> skus = new ArrayList<>(skuList);
      // The client reports "not ready" and its 30 s timeout to onSkuDetailsResponse itself.
      billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder()
          .setSkusList(skus)
          .setType("inapp")
          .build(), this);
    }
    else {
      // Setup failed, so no products are queried and observers get a state that holds only the
      // failed setup result.
      stateUpdates.postValue(inventory);
    }
  }

  public final void acknowledgePurchases(List<PurchaseQueryResult> purchaseQueryResults) {
    // Each acknowledgement is asynchronous and reports to its own BillingResponseListener, so the
    // state posted at the end does not wait for it.
    for (PurchaseQueryResult purchaseQueryResult : purchaseQueryResults) {
      for (Purchase purchase : Optional.fromNullable(purchaseQueryResult.purchaseResult.getPurchasesList())
          .or(Collections.emptyList())) {
        if (!purchase.isAcknowledged()) {
          // The builder throws IllegalArgumentException when the purchase has no token.
          AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
              .setPurchaseToken(purchase.getPurchaseToken())
              .build();
          billingClient.acknowledgePurchase(params, new BillingResponseListener(purchase));
        }
      }
    }
    // Rebuilds the per-type results from this query alone; if two results share a SKU type, the
    // later one wins.
    inventory.purchasesResultBySkuType.clear();
    for (PurchaseQueryResult purchaseQueryResult : purchaseQueryResults) {
      inventory.purchasesResultBySkuType
          .put(purchaseQueryResult.skuType, purchaseQueryResult.purchaseResult);
    }
    stateUpdates.postValue(inventory);
  }

  @Override
  public void onDestroy() {
    // Relies on onCreate having built the client, and ends the connection only when the client
    // reports ready.
    if (billingClient.isReady()) {
      billingClient.endConnection();
    }
  }

  @Override
  public void onSkuDetailsResponse(BillingResult connectionResult,
      List<SkuDetails> skuDetailsList) {
    // Stored before the code check so that a state posted after a failure still carries the
    // details-query result.
    inventory.queryBillablesResult = connectionResult;
    if ((Objects.requireNonNull(connectionResult).getResponseCode() == 0)) {
      // Each SkuDetails becomes one GoogleProduct that keeps the SkuDetails object; the billables
      // are replaced only on success.
      HashSet<GoogleProduct> products = new HashSet<>();
      for (SkuDetails skuD : skuDetailsList) {
        GoogleProduct contentProduct = new GoogleProduct();
        contentProduct.description = skuD.getDescription();
        contentProduct.productId = skuD.getSku();
        contentProduct.price = skuD.getPrice();
        contentProduct.title = skuD.getTitle();
        contentProduct.skuDetails = skuD;
        products.add(contentProduct);
      }

      inventory.billables.clear();
      inventory.billables.addAll(products);
    }
    // Checks the result stored above, so purchases are looked up only after a successful details
    // query.
    if ((Objects.requireNonNull(inventory.queryBillablesResult).getResponseCode()
        == 0)) {
      List<Callable<PurchaseQueryResult>> queries = Arrays.asList(
          new PurchaseLookupTask(this, "inapp"),
          new PurchaseLookupTask(this, "subs")
      );
      // Both lookups run off the calling thread, and PurchaseQueryAdapter continues with their
      // combined outcome.
      Task.callInBackground(() -> AppHelpers.callAll(queries))
          .continueWith(new PurchaseQueryAdapter(this));
    }
    else {
      stateUpdates.postValue(inventory);
    }
  }
}
