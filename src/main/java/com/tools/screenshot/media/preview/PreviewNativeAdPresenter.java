package com.tools.screenshot.media.preview;

import android.os.RemoteException;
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

import d.g.b.b.a.d_2;
import d.g.b.b.a.e_2;
import d.g.b.b.b.j.i_2;
import d.g.b.b.e.a.ai2;
import d.g.b.b.e.a.e2;
import d.g.b.b.e.a.li2;
import d.g.b.b.e.a.rh2;
import d.g.b.b.e.a.ta;
import d.g.b.b.e.a.uh2;
import d.g.b.b.e.a.z4;
import d.g.b.c.f0.h_2;

/**
 * Shows a native ad in the preview activity unless billing reports that remove-ads was purchased.
 * activity must be set before onCreate, and it is cleared in onDestroy.
 */
public class PreviewNativeAdPresenter implements LifeCycleObserver {

    public final BaseModel<?> adProvider;
    public PreviewMediaActivity activity;
    public Ad nativeAd;

    public PreviewNativeAdPresenter(BaseModel<?> adProvider) {
        this.adProvider = adProvider;
    }

    @Override
    public void onCreate() {
        Billing billing = activity.billing;
        billing.responseLiveData.observe(activity, new PreviewNativeAdObserver(this));
        activity.getLifecycle().addObserver(billing);
    }

    @Override
    public void onDestroy() {
        nativeAd = null;
        activity = null;
    }

    public void onBillingResponse(Billable billable) {
        l.a.a_2.d.a("billingResponse=%s", billable);
        // Assumes every Billable is a GoogleBillingState. Any other type throws
        // ClassCastException.
        if (!((GoogleBillingState) billable).hasPurchasedRemoveAds()) {
            loadAd();
        }
    }

    /**
     * adProvider must be a GoogleNativeAd.Builder. Each call builds a new ad and replaces
     * nativeAd, and it runs on every billing response that lacks remove-ads.
     */
    public final void loadAd() {
        ComponentActivity owner = this.activity;
        d_2 adLoader = null;
        // Build the Google native ad and its loader from the provider's ad unit and options
        GoogleAd.Builder builder = (GoogleAd.Builder) adProvider;
        h_2.x(builder.adUnitId, "Must provide adUnitId");
        GoogleNativeAd.Builder nativeAdBuilder = (GoogleNativeAd.Builder) builder;
        e_2.a_2 requestBuilder = new e_2.a_2();
        e_2 adRequest = new e_2(requestBuilder, null);
        GoogleNativeAd ad = new GoogleNativeAd(adRequest, null);
        String adUnitId = nativeAdBuilder.adUnitId;
        i_2.o(owner, "context cannot be null");
        rh2 clientFactory = ai2.j.b;
        ta adapterCreator = new ta();
        li2 loaderBuilder = (li2) new uh2(clientFactory, owner, adUnitId, adapterCreator).b(owner, false);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // Failures while adding the listener, setting options or building the loader are only
            // logged, so loading continues with whatever was built.
            loaderBuilder.r2(new z4(ad));
        } catch (RemoteException e) {
            i_2.X3("Failed to add google native ad listener", e);
        }
        d.g.b.b.a.t.c_2 nativeAdOptions = nativeAdBuilder.nativeAdOptions;
        // Native ad options are optional and are skipped when the builder has none.
        if (nativeAdOptions != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                loaderBuilder.N3(new e2(nativeAdOptions));
            } catch (RemoteException e) {
                i_2.X3("Failed to specify native ad options", e);
            }
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoader = new d_2(owner, loaderBuilder.e2());
        } catch (RemoteException e) {
            i_2.R3("Failed to build AdLoader.", e);
        }
        // adLoader is still null here if building the loader failed.
        ad.adLoader = adLoader;
        owner.getLifecycle().addObserver(ad);
        nativeAd = ad;
        ad.loadedAdLiveData.observe(activity, new PreviewNativeAdLoadedObserver(this));
        activity.getLifecycle().addObserver(nativeAd);
        // Start loading only once
        GoogleAd googleAd = (GoogleAd) nativeAd;
        // loadStarted is per ad instance, so a fresh ad from a later loadAd call makes its own
        // request.
        if (!googleAd.loadStarted.getAndSet(true)) {
            googleAd.requestAd();
        }
    }

    /**
     * Replaces whatever the content frame holds with the ad card. Needs activity to be non-null,
     * so it only works before onDestroy.
     */
    public final void renderAd(Ad nativeAdLoaded) {
        View nativeAdPreviewMediaView = LayoutInflater.from(activity)
            .inflate(R.layout.card_native_ad_preview_media, null);
        activity.binding.contentFrame.removeAllViews();
        activity.binding.contentFrame.addView(nativeAdPreviewMediaView);
        nativeAdLoaded.bindTo(new NativeAdViewHolder(nativeAdPreviewMediaView.findViewById(R.id.native_ad_view)));
    }
}
