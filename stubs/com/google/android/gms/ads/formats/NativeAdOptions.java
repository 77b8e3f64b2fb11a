/** Stand-in for play-services-ads' NativeAdOptions (not served here): options with no settings. */
package com.google.android.gms.ads.formats;

public class NativeAdOptions {

    NativeAdOptions(Builder builder) {
    }

    public static class Builder {

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
