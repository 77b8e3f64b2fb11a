/*
 * Drives the header of the bottom navigation drawer from billing state. Premium users see a
 * premium badge. Otherwise the header offers the remove-ads product, and tapping it starts
 * checkout; with neither, the header is removed. The fragment sets fragment and subscribes
 * updateHeader and handlePurchases to billing updates, so fragment must be set before either runs.
 * beginCheckout stores the tapped product in pendingItem, and handlePurchases reads it to log a
 * purchase event and then clears it.
 */
package com.tools.screenshot.media.grid;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltaza.library.android.commons.lifecycle.LifeCycleObserver;
import androidx.transition.TransitionManager;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableSet;
import com.tools.screenshot.R;
import com.tools.screenshot.billing.Billing;
import com.tools.screenshot.billing.google.GoogleBilling;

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
import app.util.AppHelpers;

import java.util.Arrays;
import java.util.Collection;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

public class BottomNavDrawerHeaderPresenter implements LifeCycleObserver {
    
    /**
     * Price attached to every begin_checkout and purchase event: 4.99 USD, whichever product is
     * involved.
     */
    public static final Price productInfo;
    
    static {
        Price price = new Price();
        price.amount = 4.99;
        price.currency = "USD";
        productInfo = price;
    }
    
    public BottomNavigationDrawerFragment fragment;
    
    /**
     * Product whose checkout was last launched; null when none is pending, and reset by every
     * handlePurchases call.
     */
    public Product pendingItem;
    
    /**
     * Cast to GoogleBilling in beginCheckout, so only that implementation works there; the
     * fragment also reads its update streams and registers it as a lifecycle observer.
     */
    public final Billing billing;
    
    public BottomNavDrawerHeaderPresenter(Billing billing) {
        this.billing = billing;
    }
    
    public static void resetView(View view) {
    }
    
    /**
     * Header at index 0 of the drawer's navigation view; needs fragment and its binding, so it
     * throws once the fragment's view is destroyed and binding is null.
     */
    public final View getHeaderView() {
        return fragment.binding.navigationView.getHeaderView(0);
    }
    
    /**
     * Called from updateHeader's lambda, which can only capture an effectively final variable,
     * hence the AtomicBoolean; clearing it stops updateHeader from removing the header just
     * filled.
     */
    public void showPendingItem(AtomicBoolean atomicBoolean, Product product) {
        showItemHeader(product);
        atomicBoolean.set(false);
    }
    
    public void removeHeaderView(View view) {
        fragment.binding.navigationView.removeHeaderView(view);
    }
    
    // Launches the Play billing flow for the product's SKU, then logs a begin_checkout event.
    public void beginCheckout(Product product, View view) {
        // Saved before launching so that a later purchase update can log which product was bought.
        pendingItem = product;
        Billing billing = this.billing;
        Activity activity = this.fragment.requireActivity();
        // Both casts assume Google Play types; any other Billing or Product throws
        // ClassCastException.
        GoogleBilling googleBilling = (GoogleBilling) billing;
        SkuDetails skuDetails = ((GoogleProduct) product).skuDetails;
        // A failure is reported through the client's purchases listener. begin_checkout below is
        // still logged when no purchase screen opens.
        googleBilling.billingClient.launchBillingFlow(activity,
                BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
        EventBuilder eventBuilder = AppHelpers.newEvent(view.getContext());
        String productId = product.productId;
        String title = product.title;
        Price price = productInfo;
        SelectContentBuilder event = (SelectContentBuilder) eventBuilder;
        event.eventName = "begin_checkout";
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
        event.send();
    }
    
    public final void showPremiumHeader() {
        bindHeader(new ResourceIcon(R.drawable.ic_premium_24dp),
                fragment.getString(R.string.you_are_premium_user),
                fragment.getString(R.string.thank_you_for_upgrade),
                BottomNavDrawerHeaderPresenter::resetView);
    }
    
    // Shows the premium header once a remove-ads SKU is purchased and logs the pending checkout as a purchase.
    public final void handlePurchases(Collection<ProductDetails> productDetails) {
        // Ids of every product in the update, as a set for the lookup below; an update holding
        // only the lifetime SKU gives a one-element set that matches the first remove-ads id.
        ImmutableSet purchasedSkus = ImmutableSet.copyOf(FluentIterable.from(productDetails).transform(ProductIdExtractor.INSTANCE).toList());
        FluentIterable<String> removeAdsSkus = FluentIterable.from(Arrays.asList(new String[]{"com.tools.screenshot.removeads.lifetime",
                "com.tools.screenshot.remove.ads.recorder"}));
        if (removeAdsSkus.anyMatch(purchasedSkus::contains)) {
            showPremiumHeader();
            // Reached only after a match, which proves the collection is non-empty; an empty
            // update skips this whole branch.
            ProductDetails details = productDetails.iterator().next();
            if (pendingItem != null) {
                Product product = pendingItem;
                EventBuilder eventBuilder = AppHelpers.newEvent(fragment.requireContext());
                String productId = product.productId;
                String title = product.title;
                Price price = productInfo;
                String affiliation = details.price;
                String transactionId = details.title;
                SelectContentBuilder event = (SelectContentBuilder) eventBuilder;
                event.eventName = "purchase";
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
                // transaction_id carries the first entry's order id (kept in its title), and
                // affiliation carries the store label (kept in its price).
                event.params.bundle.putString("transaction_id", transactionId);
                event.params.bundle.putString("affiliation", affiliation);
                event.send();
            }
        }
        // Cleared whether or not a remove-ads SKU matched, so a later update never logs an older
        // checkout.
        pendingItem = null;
    }
    
    public final void updateHeader(Billable billable) {
        // Animates the swap from the progress bar to the final header content.
        TransitionManager.beginDelayedTransition(fragment.binding.rootView, null);
        getHeaderView().findViewById(R.id.progress_bar_header).setVisibility(View.GONE);
        AtomicBoolean showFallbackHeader = new AtomicBoolean(true);
        GoogleBillingState state = (GoogleBillingState) billable;
        if (state.isPremium()) {
            showPremiumHeader();
            showFallbackHeader.set(false);
        } else if (state.setupResult.getResponseCode() != 3) {
            state.findRemoveAdsProduct().ifPresent(product -> showPendingItem(showFallbackHeader, product));
        }
        // Still true when the user is not premium and no remove-ads product was found; ofNullable
        // skips removal when no header remains at index 0.
        if (showFallbackHeader.get()) {
            Optional.ofNullable(getHeaderView()).ifPresent(this::removeHeaderView);
        }
    }
    
    public final void showItemHeader(Product product) {
        ResourceIcon icon = new ResourceIcon(R.drawable.ic_premium_24dp);
        String title = product.title;
        // Drops a parenthesised suffix: "Remove Ads (Screenshots)" becomes "Remove Ads"; a title
        // without '(' is kept whole.
        int bracketIndex = title.indexOf('(');
        if (bracketIndex != -1) {
            try {
                title = title.substring(0, bracketIndex).trim();
            } catch (Exception e) {
                timber.log.Timber.e(e);
            }
        }
        bindHeader(icon,
                title,
                product.description,
                view -> beginCheckout(product, view));
    }
    
    /**
     * The icon must be a ResourceIcon, as its resource id is read directly; the click listener
     * covers the whole header view, and the premium header passes resetView, which does nothing.
     */
    public final void bindHeader(Icon icon, String title, String s, View.OnClickListener onClickListener) {
        View view = getHeaderView();
        ((ImageView) view.findViewById(R.id.header_icon)).setImageResource(((ResourceIcon) icon).resId);
        ((TextView) view.findViewById(R.id.header_title)).setText(title);
        ((TextView) view.findViewById(R.id.header_desc)).setText(s);
        view.setOnClickListener(onClickListener);
    }
}
