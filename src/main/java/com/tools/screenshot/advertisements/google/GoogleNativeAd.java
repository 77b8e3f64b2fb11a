package com.tools.screenshot.advertisements.google;

import app.ads.init.NativeAdViewHolder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * A native AdMob ad. It is the loader's unified-native-ad listener: the loaded ad is kept and this
 * ad is published as loaded. The ad is destroyed with the lifecycle it follows.
 */
public class GoogleNativeAd extends GoogleAd implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public UnifiedNativeAd nativeAd;

    public GoogleNativeAd(AdRequest adRequest, UnifiedNativeAd nativeAd) {
        super(adRequest);
        this.nativeAd = nativeAd;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        nativeAd = ad;
        loadedAdLiveData.postValue(this);
    }

    @Override
    public void bindTo(NativeAdViewHolder holder) {
        holder.headline.setText(nativeAd.getHeadline());
        holder.adView.setHeadlineView(holder.headline);
        holder.adView.setNativeAd(nativeAd);
    }

    @Override
    public void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    /**
     * Describes a native ad: its ad unit and, optionally, its native ad options.
     */
    public static class Builder extends GoogleAd.Builder {

        public NativeAdOptions nativeAdOptions;
    }
}
