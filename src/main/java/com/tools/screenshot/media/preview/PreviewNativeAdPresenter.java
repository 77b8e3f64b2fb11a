/*
 * Shows a native ad in the preview activity's ad container unless billing reports the remove-ads
 * purchase. The activity sets the activity field and registers this presenter as a lifecycle
 * observer. onCreate then observes billing state updates through PreviewNativeAdObserver, and
 * onBillingResponse calls loadAd when remove-ads is not purchased. loadAd builds a Google native
 * ad and its AdLoader, observes the loaded ad and requests it, and renderAd places a loaded ad in
 * the container. onDestroy drops the ad and activity references.
 */
package com.tools.screenshot.media.preview;

import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.ComponentActivity;

import app.ads.init.NativeAdViewHolder;
import app.billing.google.GoogleBillingState;
import app.billing.model.Billable;
import app.model.BaseModel;
import app.preview.media.PreviewNativeAdLoadedObserver;
import app.preview.media.PreviewNativeAdObserver;

import com.zaltaza.library.android.commons.lifecycle.LifeCycleObserver;
import com.tools.screenshot.R;
import com.tools.screenshot.advertisements.Ad;
import com.tools.screenshot.advertisements.google.GoogleAd;
import com.tools.screenshot.advertisements.google.GoogleNativeAd;
import com.tools.screenshot.billing.Billing;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;

public class PreviewNativeAdPresenter implements LifeCycleObserver {

    /**
     * loadAd casts this to GoogleAd.Builder and then GoogleNativeAd.Builder, so any other provider
     * type fails there with ClassCastException.
     */
    public final BaseModel<?> adProvider;
    public PreviewMediaActivity activity;
    public Ad nativeAd;

    public PreviewNativeAdPresenter(BaseModel<?> adProvider) {
        this.adProvider = adProvider;
    }

    @Override
    public void onCreate() {
        Billing billing = activity.billing;
        billing.stateUpdates.observe(activity, new PreviewNativeAdObserver(this));
        // Billing is added to the activity's lifecycle after its updates are observed with the
        // activity as owner.
        activity.getLifecycle().addObserver(billing);
    }

    @Override
    public void onDestroy() {
        nativeAd = null;
        activity = null;
    }

    public void onBillingResponse(Billable billable) {
        timber.log.Timber.d("billingResponse=%s", billable);
        // The billable is cast to GoogleBillingState, so other Billable types fail here. When
        // remove-ads has been purchased, nothing is loaded and the container is left unchanged.
        if (!((GoogleBillingState) billable).hasPurchasedRemoveAds()) {
            loadAd();
        }
    }

    public final void loadAd() {
        ComponentActivity owner = this.activity;
        // Build the Google native ad and its loader from the provider's ad unit and options
        GoogleAd.Builder builder = (GoogleAd.Builder) adProvider;
        // Throws NullPointerException with this message when the provider has no ad unit id,
        // before any ad or loader is created.
        dagger.internal.Preconditions.checkNotNull(builder.adUnitId, "Must provide adUnitId");
        GoogleNativeAd.Builder nativeAdBuilder = (GoogleNativeAd.Builder) builder;
        AdRequest adRequest = new AdRequest.Builder().build();
        GoogleNativeAd ad = new GoogleNativeAd(adRequest, null);
        String adUnitId = nativeAdBuilder.adUnitId;
        AdLoader.Builder loaderBuilder = new AdLoader.Builder(owner, adUnitId).forUnifiedNativeAd(ad);
        NativeAdOptions nativeAdOptions = nativeAdBuilder.nativeAdOptions;
        // The options are applied only when the provider supplies them; otherwise the loader keeps
        // its defaults.
        if (nativeAdOptions != null) {
            loaderBuilder.withNativeAdOptions(nativeAdOptions);
        }
        AdLoader adLoader = loaderBuilder.build();
        ad.adLoader = adLoader;
        owner.getLifecycle().addObserver(ad);
        nativeAd = ad;
        // The loaded ad is observed with the activity as lifecycle owner, so delivery follows the
        // activity's lifecycle.
        ad.loadedAdLiveData.observe(activity, new PreviewNativeAdLoadedObserver(this));
        activity.getLifecycle().addObserver(nativeAd);
        // Start loading only once
        GoogleAd googleAd = (GoogleAd) nativeAd;
        // getAndSet is atomic, so among callers on the same ad only the one that flips the flag
        // from false calls requestAd.
        if (!googleAd.loadStarted.getAndSet(true)) {
            googleAd.requestAd();
        }
    }

    public final void renderAd(Ad nativeAdLoaded) {
        View nativeAdPreviewMediaView = LayoutInflater.from(activity)
            .inflate(R.layout.card_native_ad_preview_media, null);
        // Clearing the container first means a later loaded ad replaces the previous view instead
        // of stacking next to it.
        activity.binding.nativeAdContainer.removeAllViews();
        activity.binding.nativeAdContainer.addView(nativeAdPreviewMediaView);
        // The ad binds itself through a holder wrapping native_ad_view, which must exist in
        // card_native_ad_preview_media.
        nativeAdLoaded.bindTo(new NativeAdViewHolder(nativeAdPreviewMediaView.findViewById(R.id.native_ad_view)));
    }
}
