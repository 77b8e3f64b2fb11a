/*
 * Opens the navigation drawer, takes the GoogleBilling instance from its header presenter and
 * calls its billing listener methods directly with hand-built results. The calls are: setup
 * finished, then details for the remove-ads product, then one purchase. Each step is checked
 * through the header's title or the analytics lines written to the log. The header has to show the
 * offer before the tap that begins checkout.
 */
package com.tools.screenshot.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.tools.screenshot.billing.google.GoogleBilling;
import com.tools.screenshot.media.grid.BottomNavigationDrawerFragment;
import com.tools.screenshot.media.grid.BottomNavigationDrawerScreen;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * J33: the drawer's billing. The test answers as the store would (its own calls to the app's
 * billing listeners): the remove-ads product is offered, tapping it begins checkout, and the
 * test's purchase turns the header premium and is logged as a purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingJobTest {

    static final String REMOVE_ADS = "com.tools.screenshot.removeads.lifetime";

    /**
     * Response code 0 is the billing library's OK code, so every callback here reports success.
     */
    static BillingResult ok() {
        return BillingResult.newBuilder().setResponseCode(0).build();
    }

    /**
     * The state goes in as the raw JSON purchaseState field. The test passes 0 with acknowledged
     * false, and the orderId GPA.1234 is looked for later in the purchase event.
     */
    static Purchase purchase(String sku, int jsonState, boolean acknowledged) throws Exception {
        return new Purchase("{\"orderId\":\"GPA.1234\",\"productId\":\"" + sku + "\",\"purchaseState\":"
                + jsonState + ",\"purchaseToken\":\"token-1\",\"acknowledged\":" + acknowledged + "}", "signature");
    }

    /**
     * Idles the main looper and checks the condition up to 100 times, sleeping 50 ms between
     * tries. It gives up after about five seconds plus idle time and returns false rather than
     * throwing.
     */
    static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
    }

    @Test(timeout = 60_000)
    public void offerThenCheckoutThenPremium() throws Exception {
        BottomNavigationDrawerScreen screen = new BottomNavigationDrawerScreen();
        BottomNavigationDrawerFragment drawer = screen.tapNavigationIcon();
        // The cast expects the drawer's billing to be GoogleBilling, because the test drives it
        // through that class's listener methods.
        GoogleBilling billing = (GoogleBilling) drawer.headerPresenter.billing;

        billing.onBillingSetupFinished(ok());
        billing.onSkuDetailsResponse(ok(), Collections.singletonList(new SkuDetails(
                "{\"productId\":\"" + REMOVE_ADS + "\",\"type\":\"inapp\",\"price\":\"$4.99\","
                        + "\"title\":\"Remove Ads (Screenshot)\",\"description\":\"No more ads\"}")));
        // The product title "Remove Ads (Screenshot)" is expected to show in the header as "Remove
        // Ads", without the parenthesised part.
        assertTrue(await(() -> "Remove Ads".equals(BottomNavigationDrawerScreen.headerTitle(drawer))));

        BottomNavigationDrawerScreen.header(drawer).performClick();
        assertTrue(logged("FirebaseAnalytics", "name=begin_checkout"));

        billing.onPurchasesUpdated(ok(), Collections.singletonList(purchase(REMOVE_ADS, 0, false)));
        // Lets the purchase's updates reach the header before its title is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(drawer.getString(com.tools.screenshot.R.string.you_are_premium_user),
                BottomNavigationDrawerScreen.headerTitle(drawer));
        // Besides its name, the purchase event must carry the order id as transaction_id and the
        // store as affiliation.
        assertTrue(logged("FirebaseAnalytics", "name=purchase"));
        assertTrue(logged("FirebaseAnalytics", "transaction_id=GPA.1234"));
        assertTrue(logged("FirebaseAnalytics", "affiliation=Google Play Store"));
    }
}
