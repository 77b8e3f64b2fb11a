package app.ads.init;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.tools.screenshot.R;

/**
 * Holds the views of a native ad card: the ad view root and its headline.
 */
public class NativeAdViewHolder {

    public final UnifiedNativeAdView adView;

    public final TextView headline;

    public NativeAdViewHolder(View view) {
        this.adView = (UnifiedNativeAdView) view;
        this.headline = view.findViewById(R.id.native_ad_headline);
    }
}
