/** Stand-in for play-services-ads' AdRequest (not served here; ads are a network service): an empty request. */
package com.google.android.gms.ads;

public class AdRequest {

    AdRequest(Builder builder) {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
