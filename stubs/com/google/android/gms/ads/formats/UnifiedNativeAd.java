/**
 * Stand-in for play-services-ads' UnifiedNativeAd (not served here): a loaded native ad and the
 * listener that receives one. The stand-in AdLoader never loads one.
 */
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {

    public abstract String getHeadline();

    public abstract void destroy();

    public interface OnUnifiedNativeAdLoadedListener {

        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
