package com.tools.screenshot.billing.google;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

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

import common.util.IntentFormatter;

import d.b.a.a.b0;
import d.b.a.a.c_2;
import d.b.a.a.d0;
import d.b.a.a.d_2;
import d.b.a.a.e_2;
import d.b.a.a.g_2;
import d.b.a.a.h0;
import d.b.a.a.h_2;
import d.b.a.a.i_2;
import d.b.a.a.j_2;
import d.b.a.a.k_2;
import d.b.a.a.v;
import d.b.a.a.x;
import d.b.a.a.y;
import d.b.a.a.z;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import l.a.a_2;

import org.json.JSONObject;

/**
 * Play billing backend. onCreate connects, g loads details for two fixed products, p then queries
 * "inapp" and "subs" purchases, and acknowledgePurchases acknowledges pending ones and publishes
 * the state through stateUpdates.
 */
public class GoogleBilling extends Billing implements e_2, i_2, k_2 {

  public final Context context;

  public c_2 billingClient;

  public GoogleBillingState inventory;

  public static void logAcknowledgeResult(h_2 purchase, g_2 responseCode) {
    a_2.d.a("Order=%s purchaseState=%s acknowledge result=%s",
        purchase.c.optString("orderId"),
        purchase.a(),
        responseCode
    );
  }

  /**
   * Only purchase state 1 counts as purchased. A null purchase throws NullPointerException.
   */
  public static boolean isPurchased(h_2 purchase) {
    return Objects.requireNonNull(purchase).a() == 1;
  }

  /**
   * The order id goes into title and a fixed store label into price, so the result describes an
   * owned purchase, not a store listing.
   */
  public final ProductDetails createPurchaseInfo(h_2 purchase) {
    final ProductDetails purchaseInfo = new ProductDetails();
    purchaseInfo.productId = purchase.c.optString("productId");
    purchaseInfo.title = purchase.c.optString("orderId");
    purchaseInfo.price = "Google Play Store";
    return purchaseInfo;
  }

  public GoogleBilling(Context context) {
    this.context = context;
  }

  public PurchaseQueryResult queryPurchases(String skuType) {
    return new PurchaseQueryResult(skuType, billingClient.b(skuType));
  }

  @Override
  public void j(g_2 billingResult, List<h_2> purchases) {
    // Only result code 0 publishes anything. A null list is treated as empty, and purchases
    // rejected by PurchasePredicate are dropped before mapping.
    if (billingResult.a == 0) {
      List<h_2> nn = d.g.c.a.e_2.a(purchases).d(Collections.emptyList());
      purchaseUpdates.i(d.g.c.b.i_2.p(d.g.c.b.e_2.g(nn)
          .d(PurchasePredicate.INSTANCE)
          .k(new PurchaseToProductMapper(this))
          .j()));
    }
  }

  public Object onQueryPurchases(c.h_2 task) {
    // A task with no usable result falls back to an empty list, which still clears the stored
    // purchase results and publishes the state.
    acknowledgePurchases(IntentFormatter.getResultOrDefault(task, Collections.emptyList()));
    return null;
  }

  @Override
  public void onCreate() {
    Context context = this.context;
    // Fails before any client is built, so billingClient stays null.
    if (context == null) {
      throw new IllegalArgumentException("Please provide a valid Context.");
    }
    billingClient = new d_2(true, context, this);
    if (!billingClient.a()) {
      // Starts the connection to the Play billing service.
      d_2 client = (d_2) billingClient;
      if (client.a()) {
        d.g.b.b.e.e.b_2.e("BillingClient", "Service connection is valid. No need to re-initialize.");
        g(v.k);
      } else {
        // Per the logs, state 1 means connecting and state 3 means closed for good. Any other
        // state starts a new connection.
        int connectionState = client.a;
        if (connectionState == 1) {
          d.g.b.b.e.e.b_2.h("BillingClient",
              "Client is already in the process of connecting to billing service.");
          g(v.d_5);
        } else if (connectionState == 3) {
          d.g.b.b.e.e.b_2.h("BillingClient",
              "Client was already closed and can't be reused. Please create another instance.");
          g(v.l);
        } else {
          // Marked as connecting before binding, so a repeated call in the meantime takes the
          // state 1 branch.
          client.a = 1;
          x broadcastManager = client.d_5;
          y receiver = broadcastManager.b;
          Context receiverContext = broadcastManager.a;
          IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
          // The flag keeps the broadcast receiver from being registered twice across reconnects.
          if (!receiver.b) {
            receiverContext.registerReceiver(receiver.c.b, filter);
            receiver.b = true;
          }
          d.g.b.b.e.e.b_2.e("BillingClient", "Starting in-app billing setup.");
          client.g = client.new a_2(this, null);
          Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
          intent.setPackage("com.android.vending");
          // Only the first resolved service is used, and it must belong to com.android.vending.
          // bindService needs the explicit component because implicit service intents are rejected
          // on newer Android versions.
          List<ResolveInfo> services = client.e.getPackageManager().queryIntentServices(intent, 0);
          if (services != null && !services.isEmpty()) {
            ServiceInfo serviceInfo = services.get(0).serviceInfo;
            if (serviceInfo != null) {
              String packageName = serviceInfo.packageName;
              String className = serviceInfo.name;
              if ("com.android.vending".equals(packageName) && className != null) {
                ComponentName component = new ComponentName(packageName, className);
                Intent explicitIntent = new Intent(intent);
                explicitIntent.setComponent(component);
                explicitIntent.putExtra("playBillingLibraryVersion", client.b);
                if (client.e.bindService(explicitIntent, client.g, 1)) {
                  d.g.b.b.e.e.b_2.e("BillingClient", "Service was bonded successfully.");
                  // On success nothing is reported yet. The connection object built above carries
                  // this listener.
                  return;
                }
                d.g.b.b.e.e.b_2.h("BillingClient", "Connection to Billing service is blocked.");
              } else {
                d.g.b.b.e.e.b_2.h("BillingClient", "The device doesn't have valid Play Store.");
              }
            }
          }
          // All failure paths end here. The state goes back to 0 so a later attempt can reconnect,
          // and g receives the unavailable result.
          client.a = 0;
          d.g.b.b.e.e.b_2.e("BillingClient", "Billing service unavailable on device.");
          g(v.c);
        }
      }
    }
  }

  /**
   * Replaces any previous state object. A non-zero setup result is published at once and no
   * product details are requested.
   */
  public void g(g_2 connectionResult) {
    this.inventory = new GoogleBillingState(connectionResult);

    if (inventory.setupResult.a == 0) {
      // Queries the details of the in-app products.
      c_2 client = billingClient;
      List<String> skuList = Arrays.asList("com.tools.screenshot.removeads.lifetime",
          "com.tools.screenshot.remove.ads.recorder");
      ArrayList<String> skus = new ArrayList<>(skuList);
      d_2 downClient = (d_2) client;
      if (!downClient.a()) {
        p(v.l, null);
      } else if (TextUtils.isEmpty("inapp")) {
        d.g.b.b.e.e.b_2.h("BillingClient", "Please fix the input params. SKU type can't be empty.");
        p(v.g, null);
      } else {
        boolean optionFlag = downClient.o;
        // The details request has a 30000 ms (30 s) timeout.
        if (downClient.d(new z(downClient, "inapp", skus, null, this), 30000L,
            new b0(this)) == null) {
          p(downClient.f(), null);
        }
      }
    }
    else {
      stateUpdates.i(inventory);
    }
  }

  /**
   * Only purchases whose JSON has "acknowledged" set to false are acknowledged; a missing key
   * counts as acknowledged. Acknowledgements finish asynchronously, after the state below is
   * already published.
   */
  public final void acknowledgePurchases(List<PurchaseQueryResult> purchaseQueryResults) {
    for (PurchaseQueryResult purchaseQueryResult : purchaseQueryResults) {
      for (h_2 purchase : d.g.c.a.e_2.a(purchaseQueryResult.purchaseResult.a)
          .d(Collections.emptyList())) {
        if (!purchase.c.optBoolean("acknowledged", true)) {
          JSONObject purchaseJson = purchase.c;
          // "token" takes precedence, and "purchaseToken" is the fallback.
          String purchaseToken =
              purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
          if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
          }
          d.b.a.a.a_2 params = new d.b.a.a.a_2(null);
          params.a = purchaseToken;
          c_2 client = billingClient;
          BillingResponseListener listener =
              new BillingResponseListener(purchase);
          d_2 downClient = (d_2) client;
          if (!downClient.a()) {
            listener.a(v.l);
          } else if (TextUtils.isEmpty(params.a)) {
            d.g.b.b.e.e.b_2.h("BillingClient", "Please provide a valid purchase token.");
            listener.a(v.i);
          } else if (!downClient.l_3) {
            listener.a(v.b);
          } else if (downClient
              .d(new d0(downClient, params, listener), 30000L,
                  new h0(listener)) == null) {
            listener.a(downClient.f());
          }
        }
      }
    }
    // The map is rebuilt from this batch only, so SKU types absent from it are dropped. For a
    // duplicate SKU type the last result wins.
    inventory.purchasesResultBySkuType.clear();
    for (PurchaseQueryResult purchaseQueryResult : purchaseQueryResults) {
      inventory.purchasesResultBySkuType
          .put(purchaseQueryResult.skuType, purchaseQueryResult.purchaseResult);
    }
    stateUpdates.i(inventory);
  }

  @Override
  public void onDestroy() {
    // Teardown runs only while the client reports ready. Otherwise its state is not set to 3.
    if (billingClient.a()) {
      d_2 clientDown = (d_2) billingClient;
      if (clientDown == null) {
        throw null;
      }
      try {
        clientDown.d_5.a();
        if (clientDown.g != null) {
          d_2.a_2 conn =
              clientDown.g;
          synchronized (conn.d_5) {
            conn.f = null;
            conn.e = true;
          }
        }
        // Unbinds only when both the connection and the service reference are set.
        if (clientDown.g != null && clientDown.f != null) {
          d.g.b.b.e.e.b_2.e("BillingClient", "Unbinding from service.");
          clientDown.e.unbindService(clientDown.g);
          clientDown.g = null;
        }
        clientDown.f = null;
        if (clientDown.q != null) {
          clientDown.q.shutdownNow();
          clientDown.q = null;
        }
      } catch (Exception e) {
        d.g.b.b.e.e.b_2.h("BillingClient", "There was an exception while ending connection: " + e);
      } finally {
        // Set even if teardown throws. A closed client is never reused, since onCreate always
        // builds a new one.
        clientDown.a = 3;
      }
    }
  }

  /**
   * A null result throws at the check below. On code 0, skuDetailsList must be non-null.
   */
  public void p(g_2 connectionResult,
      List<j_2> skuDetailsList) {
    inventory.queryBillablesResult = connectionResult;
    if ((Objects.requireNonNull(connectionResult).a == 0)) {
      // The set collapses duplicates according to GoogleProduct equality. On failure, billables
      // keeps its previous contents.
      HashSet<GoogleProduct> products = new HashSet<>();
      for (j_2 skuD : skuDetailsList) {
        GoogleProduct contentProduct = new GoogleProduct();
        contentProduct.description = skuD.b.optString("description");
        contentProduct.productId = skuD.a();
        contentProduct.price = skuD.b.optString("price");
        contentProduct.title = skuD.b.optString("title");
        contentProduct.skuDetails = skuD;
        products.add(contentProduct);
      }

      inventory.billables.clear();
      inventory.billables.addAll(products);
    }
    if ((Objects.requireNonNull(inventory.queryBillablesResult).a
        == 0)) {
      List<Callable<PurchaseQueryResult>> queries = Arrays.asList(
          new PurchaseLookupTask(this, "inapp"),
          new PurchaseLookupTask(this, "subs")
      );
      // Both purchase types are queried inside one task, and the results reach
      // PurchaseQueryAdapter.
      c.h_2.b(() -> IntentFormatter.callAll(queries))
          .c(new PurchaseQueryAdapter(this));
    }
    else {
      // A failed details query is published without querying purchases.
      stateUpdates.i(inventory);
    }
  }
}
