/*
 * Checks that the preview screen requests a native ad only while the billing state holds no
 * remove-ads purchase. Each test builds PreviewMediaActivity for one stored screenshot and drains
 * the main looper. It then reads three things: the AdLoader log, the presenter's nativeAd field
 * and the ad container's child count. The purchase test must feed its purchase in after create but
 * before start, so the paid state is in place before the later lifecycle steps run.
 */
package com.tools.screenshot.media.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.billing.google.GoogleBillingState;
import app.billing.google.PurchaseQueryResult;

import bolts.Task;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.tools.screenshot.billing.google.GoogleBilling;
import com.tools.screenshot.media.slider.StoredMedia;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** J10 (ad): the preview's native ad is requested only while remove-ads is not bought. */
@RunWith(RobolectricTestRunner.class)
public class PreviewNativeAdJobTest {

    /**
     * Returns the controller without running any lifecycle step, so each test chooses how far to
     * drive it: setup() in one test, create() then the rest in the other.
     */
    static ActivityController<PreviewMediaActivity> preview(StoredMedia media) {
        return Robolectric.buildActivity(PreviewMediaActivity.class, PreviewMediaActivity.createIntent(
                media.app, PreviewMediaInput.image(media.image("SCAR_Screenshot_1.jpg"))));
    }

    static boolean adRequested() {
        // A request counts as made when any message on the AdLoader tag contains that phrase. The
        // unpaid test expects such a message and the paid test expects none.
        return ShadowLog.getLogsForTag("AdLoader").stream().anyMatch(log -> log.msg.contains("not loading an ad"));
    }

    @Test(timeout = 60_000)
    public void unpaidRequestsAnAdAndShowsNoneWhenNoneLoads() throws Exception {
        PreviewMediaActivity activity = preview(new StoredMedia()).setup().get();
        // Runs main-thread work queued during setup, so any ad request has already been made when
        // the log is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(adRequested());
        // A NativeAd object exists even though nothing loaded, which is why the container below is
        // still expected to be empty.
        assertTrue(activity.nativeAdPresenter.nativeAd != null);
        assertEquals(0, activity.binding.nativeAdContainer.getChildCount());
    }

    @Test(timeout = 60_000)
    public void afterAPurchaseNoAdIsRequested() throws Exception {
        ActivityController<PreviewMediaActivity> controller = preview(new StoredMedia()).create();
        // The test's purchase, answered through the app's purchase-query seam before the billing
        // state reaches the presenter.
        BillingResult ok = BillingResult.newBuilder().setResponseCode(0).build();
        // Purchase parses its fields from this JSON. Its productId has to be the one the billing
        // state treats as remove-ads, or hasPurchasedRemoveAds stays false.
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"com.tools.screenshot.removeads.lifetime\","
                + "\"purchaseState\":0,\"purchaseToken\":\"token-1\",\"acknowledged\":true}", "signature");
        ((GoogleBilling) controller.get().billing).onQueryPurchases(Task.forResult(Collections.singletonList(
                new PurchaseQueryResult("inapp", new Purchase.PurchasesResult(ok, Collections.singletonList(purchase))))));
        // The remaining lifecycle steps run only after the purchase is in, so the presenter starts
        // in the paid state.
        PreviewMediaActivity activity = controller.start().resume().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Proving the purchase reached the billing state first means the absent ad request below
        // can be put down to that state.
        assertTrue(((GoogleBillingState) activity.billing.stateUpdates.getValue()).hasPurchasedRemoveAds());
        assertFalse(adRequested());
        assertNull(activity.nativeAdPresenter.nativeAd);
        assertEquals(0, activity.binding.nativeAdContainer.getChildCount());
    }
}
