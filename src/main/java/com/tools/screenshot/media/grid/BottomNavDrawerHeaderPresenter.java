package com.tools.screenshot.media.grid;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltaza.library.android.commons.lifecycle.LifeCycleObserver;
import com.android.billingclient.api.ProxyBillingActivity;
import com.tools.screenshot.R;
import com.tools.screenshot.billing.Billing;
import com.tools.screenshot.billing.google.GoogleBilling;

import app.analytics.IntentFormatter;
import app.events.EventBuilder;
import app.events.content.SelectContentBuilder;
import app.events.item.Price;
import app.billing.model.Billable;
import app.billing.model.Product;
import app.billing.model.ProductDetails;
import app.billing.google.GoogleBillingState;
import app.billing.google.GoogleProduct;
import app.billing.google.ProductIdExtractor;
import app.ui.icon.Icon;
import app.ui.icon.ResourceIcon;

import d.b.a.a.d_2;
import d.b.a.a.f_2;
import d.b.a.a.g_2;
import d.b.a.a.j_2;
import d.b.a.a.m;
import d.b.a.a.n;
import d.b.a.a.p;
import d.b.a.a.v;
import d.g.b.c.z.h_2;
import d.g.c.b.e_2;
import d.g.c.b.i_2;

import j$.util.Optional;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public class BottomNavDrawerHeaderPresenter implements LifeCycleObserver {
    
    /**
     * Fixed price sent with every begin_checkout and purchase event, whatever the product's store
     * price. For example, each event carries value 4.99 and currency USD.
     */
    public static final Price productInfo;
    
    static {
        Price price = new Price();
        price.amount = 4.99;
        price.currency = "USD";
        productInfo = price;
    }
    
    public BottomNavigationDrawerFragment fragment;
    
    public Product pendingItem;
    
    public final Billing billing;
    
    public BottomNavDrawerHeaderPresenter(Billing billing) {
        this.billing = billing;
    }
    
    /**
     * Does nothing. It is the click listener for the premium header, so tapping that header has no
     * effect.
     */
    public static void resetView(View view) {
    }
    
    public final View getHeaderView() {
        // The header is the first child of the header container. getChildAt returns null once
        // removeHeaderView has emptied it.
        return fragment.binding.navigationView.j.e.getChildAt(0);
    }
    
    /**
     * Clearing the flag stops updateHeader from removing the header that was just bound.
     */
    public void showPendingItem(AtomicBoolean atomicBoolean, Product product) {
        showItemHeader(product);
        atomicBoolean.set(false);
    }
    
    public void removeHeaderView(View view) {
        h_2 headerView = fragment.binding.navigationView.j;
        headerView.e.removeView(view);
        // The top padding changes only after the last header child is gone. Left and right become
        // 0 and the bottom padding is kept.
        if (headerView.e.getChildCount() == 0) {
            ViewGroup viewGroup = headerView.d_5;
            int i = headerView.v;
            viewGroup.setPadding(0, i, 0, viewGroup.getPaddingBottom());
        }
    }
    
    // Launches the Play billing flow for the product's SKU, then logs a begin_checkout event.
    public void beginCheckout(Product product, View view) {
        // Stored before the flow starts so handlePurchases can log the purchase against this
        // product. handlePurchases clears it on every update.
        pendingItem = product;
        Billing billing = this.billing;
        Activity activity = this.fragment.C0();
        // Assumes a GoogleBilling and a GoogleProduct. Any other type throws ClassCastException.
        GoogleBilling googleBilling = (GoogleBilling) billing;
        j_2 skuDetails = ((GoogleProduct) product).skuDetails;
        ArrayList<j_2> skuDetailsList = new ArrayList<>();
        skuDetailsList.add(skuDetails);
        // The list always holds exactly one entry here, so only a null skuDetails can fail these
        // checks.
        if (skuDetailsList.isEmpty()) {
            throw new IllegalArgumentException("SkuDetails must be provided.");
        }
        int size = skuDetailsList.size();
        int packageIndex = 0;
        int index = 0;
        while (index < size) {
            j_2 item = skuDetailsList.get(index);
            index++;
            if (item == null) {
                throw new IllegalArgumentException("SKU cannot be null.");
            }
        }
        // Checks that apply to several SKUs: all must share one type, and package names must be
        // all empty or all equal. They are skipped for a single entry.
        if (skuDetailsList.size() > 1) {
            j_2 first = skuDetailsList.get(0);
            String type = first.b();
            int typeCheckSize = skuDetailsList.size();
            int typeIndex = 0;
            while (typeIndex < typeCheckSize) {
                j_2 item = skuDetailsList.get(typeIndex);
                typeIndex++;
                if (!type.equals(item.b())) {
                    throw new IllegalArgumentException("SKUs should have the same type.");
                }
            }
            String packageName = first.c();
            if (TextUtils.isEmpty(packageName)) {
                int packageCheckSize = skuDetailsList.size();
                int packageCheckIndex = 0;
                while (packageCheckIndex < packageCheckSize) {
                    j_2 item = skuDetailsList.get(packageCheckIndex);
                    packageCheckIndex++;
                    if (!TextUtils.isEmpty(item.c())) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            } else {
                int packageCheckSize = skuDetailsList.size();
                int packageCheckIndex = 0;
                while (packageCheckIndex < packageCheckSize) {
                    j_2 item = skuDetailsList.get(packageCheckIndex);
                    packageCheckIndex++;
                    if (!packageName.equals(item.c())) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }
        }
        // Every optional field is left unset: no SKU to replace, no account or profile id,
        // proration mode 0, and h false.
        f_2 flowParams = new f_2(null);
        flowParams.a = null;
        flowParams.b = null;
        flowParams.e = null;
        flowParams.c = null;
        flowParams.d = null;
        flowParams.f = 0;
        flowParams.g = skuDetailsList;
        flowParams.h = false;
        d_2 billingClient = (d_2) googleBilling.billingClient;
        launch: {
            // Every failure path reports its result through billingClient.c and leaves the block.
            // begin_checkout below is still logged when no purchase screen opens.
            if (!billingClient.a()) {
                billingClient.c(v.l);
            } else {
                ArrayList<j_2> selectedSkus = new ArrayList<>();
                selectedSkus.addAll(flowParams.g);
                j_2 first = selectedSkus.get(0);
                String type = first.b();
                // SKUs of type "subs" need billingClient.h.
                if (type.equals("subs") && !billingClient.h) {
                    d.g.b.b.e.e.b_2.h("BillingClient", "Current client doesn't support subscriptions.");
                    billingClient.c(v.n);
                } else {
                    boolean replacingSku = flowParams.c != null;
                    // Replacing an existing SKU needs billingClient.i. Here c is null, so this
                    // always passes.
                    if (!replacingSku || billingClient.i) {
                        ArrayList<j_2> flowSkus = flowParams.g;
                        int flowSkuCount = flowSkus.size();
                        boolean noEmptyPackageName;
                        // Reuses packageIndex, which is still 0. The loop ends with
                        // noEmptyPackageName true only if every SKU has a non-empty package name.
                        while (true) {
                            if (packageIndex >= flowSkuCount) {
                                noEmptyPackageName = true;
                                break;
                            }
                            j_2 item = flowSkus.get(packageIndex);
                            packageIndex++;
                            if (item.c().isEmpty()) {
                                noEmptyPackageName = false;
                                break;
                            }
                        }
                        // Extra params count as needed unless every optional field is at its
                        // default and some SKU has an empty package name. When they are needed,
                        // billingClient.j must be set.
                        if (!(!flowParams.h && flowParams.b == null && flowParams.a == null && flowParams.e == null
                                && flowParams.f == 0 && !noEmptyPackageName)
                                && !billingClient.j) {
                            d.g.b.b.e.e.b_2.h("BillingClient",
                                    "Current client doesn't support extra params for buy intent.");
                            billingClient.c(v.h);
                        } else {
                            // Joins the SKUs with ", " for logging only. Two SKUs A and B give "A,
                            // B".
                            String skuNames = "";
                            for (int i = 0; i < selectedSkus.size(); i++) {
                                String prefix = String.valueOf(skuNames);
                                String sku = String.valueOf(selectedSkus.get(i));
                                int length = prefix.length();
                                skuNames = new StringBuilder(sku.length() + length).append(prefix).append(sku)
                                        .toString();
                                if (i < selectedSkus.size() - 1) {
                                    skuNames = String.valueOf(skuNames).concat(", ");
                                }
                            }
                            // 41 is the length of the fixed text: "Constructing buy intent for "
                            // is 28 characters and ", item type: " is 13. The capacity is only a
                            // sizing hint.
                            int capacity = String.valueOf(skuNames).length() + 41;
                            d.g.b.b.e.e.b_2.e("BillingClient",
                                    new StringBuilder(type.length() + capacity).append("Constructing buy intent for ")
                                            .append(skuNames).append(", item type: ").append(type).toString());
                            Future future;
                            if (billingClient.j) {
                                boolean pendingPurchasesSupported = billingClient.l_3;
                                boolean pendingPurchasesEnabled = billingClient.p;
                                String libraryVersion = billingClient.b;
                                Bundle extraParams = new Bundle();
                                extraParams.putString("playBillingLibraryVersion", libraryVersion);
                                int prorationMode = flowParams.f;
                                // Proration mode 0 means unset, so the key is left out.
                                if (prorationMode != 0) {
                                    extraParams.putInt("prorationMode", prorationMode);
                                }
                                if (!TextUtils.isEmpty(flowParams.b)) {
                                    extraParams.putString("accountId", flowParams.b);
                                }
                                if (!TextUtils.isEmpty(flowParams.e)) {
                                    extraParams.putString("obfuscatedProfileId", flowParams.e);
                                }
                                if (flowParams.h) {
                                    extraParams.putBoolean("vr", true);
                                }
                                if (!TextUtils.isEmpty(flowParams.c)) {
                                    extraParams.putStringArrayList("skusToReplace",
                                            new ArrayList<>(Arrays.asList(new String[]{flowParams.c})));
                                }
                                if (!TextUtils.isEmpty(flowParams.d)) {
                                    extraParams.putString("oldSkuPurchaseToken", flowParams.d);
                                }
                                if (pendingPurchasesSupported && pendingPurchasesEnabled) {
                                    extraParams.putBoolean("enablePendingPurchases", true);
                                }
                                // The token and package name come from the first SKU only.
                                if (!first.b.optString("skuDetailsToken").isEmpty()) {
                                    extraParams.putString("skuDetailsToken", first.b.optString("skuDetailsToken"));
                                }
                                if (!TextUtils.isEmpty(first.c())) {
                                    extraParams.putString("skuPackageName", first.c());
                                }
                                if (!TextUtils.isEmpty(billingClient.r)) {
                                    extraParams.putString("accountName", billingClient.r);
                                }
                                // Only SKUs from index 1 on are listed here. The first one is
                                // passed separately.
                                if (selectedSkus.size() > 1) {
                                    ArrayList<String> additionalSkus = new ArrayList<>(selectedSkus.size() - 1);
                                    for (int i = 1; i < selectedSkus.size(); i++) {
                                        additionalSkus.add(selectedSkus.get(i).a());
                                    }
                                    extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                }
                                // 9 when l_3 is set, else 7 when h is set, else 6. With the params
                                // above this gives 6 unless l_3 is set.
                                int apiVersion = billingClient.l_3 ? 9 : flowParams.h ? 7 : 6;
                                future = billingClient.d(
                                        new n(billingClient, apiVersion, first, type, flowParams, extraParams),
                                        5000L, null);
                            } else {
                                // Without j, m handles a replacement and p handles a plain
                                // purchase.
                                future = replacingSku ? billingClient.d(new m(billingClient, flowParams, first), 5000L, null)
                                        : billingClient.d(new p(billingClient, first, type), 5000L, null);
                            }
                            try {
                                // Waits at most 5000 ms. A timeout or cancellation and any other
                                // exception are reported with different results.
                                Bundle bundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                int responseCode = d.g.b.b.e.e.b_2.a(bundle, "BillingClient");
                                String debugMessage = d.g.b.b.e.e.b_2.g(bundle, "BillingClient");
                                // A non-zero code is reported with the bundle's debug message, and
                                // no activity is started.
                                if (responseCode != 0) {
                                    d.g.b.b.e.e.b_2.h("BillingClient",
                                            new StringBuilder(52).append("Unable to buy item, Error response code: ")
                                                    .append(responseCode).toString());
                                    g_2.a_2 resultBuilder = g_2.a();
                                    resultBuilder.a = responseCode;
                                    resultBuilder.b = debugMessage;
                                    billingClient.c(resultBuilder.a());
                                    break launch;
                                }
                                // The buy PendingIntent and the result receiver s are handed to
                                // ProxyBillingActivity, which opens the purchase screen.
                                Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                intent.putExtra("result_receiver", billingClient.s);
                                intent.putExtra("BUY_INTENT", (PendingIntent) bundle.getParcelable("BUY_INTENT"));
                                activity.startActivity(intent);
                            } catch (TimeoutException | CancellationException e) {
                                int messageCapacity = String.valueOf(skuNames).length() + 68;
                                d.g.b.b.e.e.b_2.h("BillingClient",
                                        new StringBuilder(messageCapacity)
                                                .append("Time out while launching billing flow: ; for sku: ").append(skuNames)
                                                .append("; try to reconnect").toString());
                                billingClient.c(v.m);
                                break launch;
                            } catch (Exception e) {
                                int messageCapacity = String.valueOf(skuNames).length() + 69;
                                d.g.b.b.e.e.b_2.h("BillingClient",
                                        new StringBuilder(messageCapacity)
                                                .append("Exception while launching billing flow: ; for sku: ").append(skuNames)
                                                .append("; try to reconnect").toString());
                                billingClient.c(v.l);
                                break launch;
                            }
                            g_2 okResult = v.k;
                        }
                    } else {
                        d.g.b.b.e.e.b_2.h("BillingClient", "Current client doesn't support subscriptions update.");
                        billingClient.c(v.o);
                    }
                }
            }
        }
        // Logged after every attempt, using the fixed productInfo price rather than the product's
        // own price.
        EventBuilder eventBuilder = IntentFormatter.newEvent(view.getContext());
        String productId = product.productId;
        String title = product.title;
        Price price = productInfo;
        // Assumes the builder is a SelectContentBuilder.
        SelectContentBuilder event = (SelectContentBuilder) eventBuilder;
        event.name = "begin_checkout";
        String currency = price.currency;
        // A null currency, id or title is left out. value and price are always sent.
        if (currency != null) {
            event.params.bundle.putString("currency", currency);
        }
        double value = price.amount;
        event.params.bundle.putDouble("value", value);
        Bundle item = new Bundle();
        if (productId != null) {
            item.putString("item_id", productId);
        }
        if (title != null) {
            item.putString("item_name", title);
        }
        item.putDouble("price", price.amount);
        Parcelable[] items = {item};
        event.params.bundle.putParcelableArray("items", items);
        event.send();
    }
    
    public final void showPremiumHeader() {
        bindHeader(new ResourceIcon(R.drawable.ic_premium_24dp),
                fragment.M(R.string.you_are_premium_user),
                fragment.M(R.string.thank_you_for_upgrade),
                BottomNavDrawerHeaderPresenter::resetView);
    }
    
    // Shows the premium header once a remove-ads SKU is purchased and logs the pending checkout as a purchase.
    public final void handlePurchases(Collection<ProductDetails> productDetails) {
        // The set of product ids from this purchase update.
        i_2 purchasedSkus = i_2.p(e_2.g(productDetails).k(ProductIdExtractor.INSTANCE).j());
        e_2 removeAdsSkus = e_2.g(Arrays.asList(new String[]{"com.tools.screenshot.removeads.lifetime",
                "com.tools.screenshot.remove.ads.recorder"}));
        // The pending checkout is logged only when the remove-ads ids pass this check against
        // purchasedSkus.
        if (removeAdsSkus.c(purchasedSkus::contains)) {
            showPremiumHeader();
            // next() throws NoSuchElementException if productDetails is empty.
            ProductDetails details = productDetails.iterator().next();
            if (pendingItem != null) {
                Product product = pendingItem;
                EventBuilder eventBuilder = IntentFormatter.newEvent(fragment.E0());
                String productId = product.productId;
                String title = product.title;
                Price price = productInfo;
                String affiliation = details.price;
                String transactionId = details.productId;
                SelectContentBuilder event = (SelectContentBuilder) eventBuilder;
                event.name = "purchase";
                String currency = price.currency;
                if (currency != null) {
                    event.params.bundle.putString("currency", currency);
                }
                double value = price.amount;
                event.params.bundle.putDouble("value", value);
                Bundle item = new Bundle();
                if (productId != null) {
                    item.putString("item_id", productId);
                }
                if (title != null) {
                    item.putString("item_name", title);
                }
                item.putDouble("price", price.amount);
                Parcelable[] items = {item};
                event.params.bundle.putParcelableArray("items", items);
                // transaction_id carries the first entry's productId, and affiliation carries its
                // price string.
                event.params.bundle.putString("transaction_id", transactionId);
                event.params.bundle.putString("affiliation", affiliation);
                event.send();
            }
        }
        // Cleared on every update, premium or not, so a later purchase is never tied to an older
        // checkout.
        pendingItem = null;
    }
    
    public final void updateHeader(Billable billable) {
        b.z.m.a(fragment.binding.rootLayout, null);
        // The progress bar is hidden as soon as any billing state arrives.
        getHeaderView().findViewById(R.id.progress_bar_header).setVisibility(View.GONE);
        // Starts true. The header is removed unless the premium header or a purchasable product
        // was bound.
        AtomicBoolean showFallbackHeader = new AtomicBoolean(true);
        GoogleBillingState state = (GoogleBillingState) billable;
        if (state.isPremium()) {
            showPremiumHeader();
            showFallbackHeader.set(false);
        } else if (state.billingResult.a != 3) {
            state.findRemoveAdsProduct().ifPresent(product -> showPendingItem(showFallbackHeader, product));
        }
        if (showFallbackHeader.get()) {
            // ofNullable handles a header that an earlier update already removed.
            Optional.ofNullable(getHeaderView()).ifPresent(this::removeHeaderView);
        }
    }
    
    public final void showItemHeader(Product product) {
        ResourceIcon icon = new ResourceIcon(R.drawable.ic_premium_24dp);
        String title = product.title;
        // Drops everything from the first '(' and trims the rest. For example, "Remove Ads (App)"
        // becomes "Remove Ads".
        int bracketIndex = title.indexOf('(');
        if (bracketIndex != -1) {
            try {
                title = title.substring(0, bracketIndex).trim();
            } catch (Exception e) {
                l.a.a_2.d.e(e);
            }
        }
        // Tapping the header starts checkout for this product.
        bindHeader(icon,
                title,
                product.description,
                view -> beginCheckout(product, view));
    }
    
    /**
     * Only ResourceIcon is supported. s becomes the description text.
     */
    public final void bindHeader(Icon icon, String title, String s, View.OnClickListener onClickListener) {
        View view = getHeaderView();
        ((ImageView) view.findViewById(R.id.header_icon)).setImageResource(((ResourceIcon) icon).resId);
        ((TextView) view.findViewById(R.id.header_title)).setText(title);
        ((TextView) view.findViewById(R.id.header_desc)).setText(s);
        view.setOnClickListener(onClickListener);
    }
}
