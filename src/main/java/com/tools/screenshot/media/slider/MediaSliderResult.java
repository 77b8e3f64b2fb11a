/*
 * Collects the URIs of media deleted in the slider and wraps itself with Parceler into an Intent
 * extra under a key given by the caller. RESULT_KEY holds one name for that key.
 */
package com.tools.screenshot.media.slider;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import app.parcel.ParcelProvider;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class MediaSliderResult implements ParcelProvider {
    public static final String RESULT_KEY = "mediaSliderResult";

    /**
     * Starts empty rather than null, so getDeletedCount is 0 when nothing was deleted. Adding the
     * same URI twice counts it twice.
     */
    public List<Uri> deleted = new ArrayList<>();

    public void onMediaDeleted(Uri uri) {
        deleted.add(uri);
    }

    public int getDeletedCount() {
        return deleted.size();
    }

    public Intent createIntent(String key) {
        return new Intent()
            .putExtra(key, parcel());
    }

    @Override
    public Parcelable parcel() {
        return Parcels.wrap(this);
    }
}
