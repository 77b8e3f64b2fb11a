/*
 * Checks how GoogleBilling handles purchases under Robolectric. Purchases go in through
 * onPurchasesUpdated or onQueryPurchases, and each test reads back either the purchaseUpdates
 * value or the inventory state. A Timber tree, planted before each test and uprooted after it,
 * copies every logged message into logs, which is how the acknowledgement test sees which orders
 * were acknowledged. Each purchase is built from hand-written JSON, so every case sets its own
 * order, SKU, purchase state and acknowledged flag.
 */
package com.tools.screenshot.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.billing.google.GoogleBillingState;
import app.billing.google.PurchaseQueryResult;
import app.billing.model.ProductDetails;

import bolts.Task;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.tools.screenshot.billing.google.GoogleBilling;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import timber.log.Timber;

/** The purchase-state filter, what the owned products unlock, and which purchases are acknowledged. */
@RunWith(RobolectricTestRunner.class)
public class BillingRulesTest {

    /**
     * A product id other than BillingJobTest.REMOVE_ADS, used to show that such a product unlocks
     * premium but not ad removal.
     */
    static final String OTHER = "com.tools.screenshot.other";

    /**
     * JUnit makes a new test object for each method, so every test starts with an empty list that
     * only its own tree fills.
     */
    final List<String> logs = new ArrayList<>();
    final Timber.Tree tree = new Timber.Tree() {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            logs.add(message);
        }
    };

    @Before
    public void plant() {
        Timber.plant(tree);
    }

    /**
     * Uprooting after each test keeps this tree from logging into a stale list while later tests
     * run.
     */
    @After
    public void uproot() {
        Timber.uproot(tree);
    }

    /**
     * Every billing object the tests use has had onCreate called before anything is fed to it.
     */
    static GoogleBilling createdBilling() {
        GoogleBilling billing = new GoogleBilling(RuntimeEnvironment.getApplication());
        billing.onCreate();
        return billing;
    }

    /**
     * The purchase token is derived from the order, e.g. "GPA.1" gives "GPA.1-token". The tests
     * pass purchaseState 0 for a completed purchase and 4 for one they treat as pending.
     */
    static Purchase purchase(String order, String sku, int jsonState, boolean acknowledged) throws Exception {
        return new Purchase("{\"orderId\":\"" + order + "\",\"productId\":\"" + sku + "\",\"purchaseState\":"
                + jsonState + ",\"purchaseToken\":\"" + order + "-token\",\"acknowledged\":" + acknowledged + "}", "s");
    }

    static GoogleBillingState stateWith(Purchase... purchases) {
        GoogleBilling billing = createdBilling();
        // Task.forResult gives an already finished task, so the query result is handled as a
        // success of type "inapp".
        billing.onQueryPurchases(Task.forResult(Arrays.asList(new PurchaseQueryResult("inapp",
                new Purchase.PurchasesResult(BillingJobTest.ok(), Arrays.asList(purchases))))));
        return billing.inventory;
    }

    @Test
    public void onlyPurchasedPurchasesAreReported() throws Exception {
        GoogleBilling billing = createdBilling();
        // Only the first purchase has state 0, and only it should come out in purchaseUpdates.
        billing.onPurchasesUpdated(BillingJobTest.ok(), Arrays.asList(
                purchase("GPA.1", BillingJobTest.REMOVE_ADS, 0, false), purchase("GPA.2", OTHER, 4, false)));
        // Idling the main looper delivers any update posted to purchaseUpdates before its value is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, billing.purchaseUpdates.getValue().size());
        ProductDetails owned = billing.purchaseUpdates.getValue().iterator().next();
        assertEquals(BillingJobTest.REMOVE_ADS, owned.productId);
        // The order id of the purchase ends up as the reported product's title.
        assertEquals("GPA.1", owned.title);

        GoogleBilling failed = createdBilling();
        // Response code 1 is not OK, so even a completed purchase is not published and the value
        // stays null.
        failed.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(1).build(),
                Arrays.asList(purchase("GPA.3", BillingJobTest.REMOVE_ADS, 0, false)));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(failed.purchaseUpdates.getValue());
    }

    @Test
    public void onlyARemoveAdsPurchaseRemovesAdsAndPendingOnesCountForNothing() throws Exception {
        // A completed, acknowledged purchase of any other product makes the state premium without
        // counting as ad removal.
        GoogleBillingState other = stateWith(purchase("GPA.1", OTHER, 0, true));
        assertTrue(other.isPremium());
        assertFalse(other.hasPurchasedRemoveAds());

        GoogleBillingState pending = stateWith(purchase("GPA.2", BillingJobTest.REMOVE_ADS, 4, true));
        assertFalse(pending.isPremium());
        assertFalse(pending.hasPurchasedRemoveAds());

        // A second SKU with its own product id also counts as having bought ad removal.
        GoogleBillingState recorder = stateWith(purchase("GPA.3", "com.tools.screenshot.remove.ads.recorder", 0, true));
        assertTrue(recorder.hasPurchasedRemoveAds());
    }

    @Test
    public void onlyUnacknowledgedPurchasesAreAcknowledged() throws Exception {
        // Only GPA.1 arrives unacknowledged, so only it should log an "acknowledge result" line,
        // and nothing should be logged under GPA.2's order.
        stateWith(purchase("GPA.1", BillingJobTest.REMOVE_ADS, 0, false), purchase("GPA.2", OTHER, 0, true));
        assertTrue(logs.stream().anyMatch(log -> log.startsWith("Order=GPA.1 ") && log.contains("acknowledge result")));
        assertFalse(logs.stream().anyMatch(log -> log.startsWith("Order=GPA.2 ")));
    }
}
