package com.tools.screenshot.advertisements;

import app.ads.init.NativeAdViewHolder;

import com.zaltaza.library.android.commons.lifecycle.LifeCycleObserver;

/**
 * A loaded ad that can show itself in an ad card; it follows the lifecycle it is added to.
 */
public interface Ad extends LifeCycleObserver {

    void bindTo(NativeAdViewHolder holder);
}
