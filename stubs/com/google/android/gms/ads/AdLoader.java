/**
 * Stand-in for play-services-ads' AdLoader (not served here; ads are a network service): it keeps
 * what the builder was given and loads no ad, so no loaded-ad listener is ever called.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {

    private final String adUnitId;

    AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
    }

    /** No ad service here: the request is only logged and no ad is delivered. */
    public void loadAd(AdRequest adRequest) {
        Log.i("AdLoader", "no ad service; not loading an ad for " + adUnitId);
    }

    public static class Builder {

        final Context context;
        final String adUnitId;
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener unifiedNativeAdListener;
        NativeAdOptions nativeAdOptions;

        public Builder(Context context, String adUnitId) {
            if (context == null) {
                throw new NullPointerException("context cannot be null");
            }
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.unifiedNativeAdListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.nativeAdOptions = options;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
