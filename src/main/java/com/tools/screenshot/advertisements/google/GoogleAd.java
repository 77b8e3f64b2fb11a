package com.tools.screenshot.advertisements.google;

import androidx.lifecycle.MutableLiveData;

import app.model.BaseModel;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.tools.screenshot.advertisements.Ad;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An ad loaded through an AdMob AdLoader. Once loaded, the ad publishes itself to loadedAdLiveData.
 */
public abstract class GoogleAd implements Ad {

    public final AdRequest adRequest;

    public AdLoader adLoader;

    public final MutableLiveData<Ad> loadedAdLiveData = new MutableLiveData<>();

    /** Set by the first request, so each ad is requested once. */
    public final AtomicBoolean loadStarted = new AtomicBoolean(false);

    public GoogleAd(AdRequest adRequest) {
        this.adRequest = adRequest;
    }

    public void requestAd() {
        adLoader.loadAd(adRequest);
    }

    /**
     * Describes an ad to load: its ad unit.
     */
    public static class Builder extends BaseModel<GoogleAd> {

        public String adUnitId;
    }
}
