/*
 * Backs the list preference for screen-recording video quality. The items come from
 * VideoQualityProfile.getAll(), and the default is the 720p profile when the device reports one,
 * otherwise QUALITY_HIGH. The static fields are computed once when the class loads and every
 * instance shares them. ScreenRecorderSettingsFragment also reads them to decide whether the
 * preference is shown at all.
 */
package com.tools.screenshot.screenrecorder.quality;

import android.content.Context;
import android.media.CamcorderProfile;
import android.util.AttributeSet;

import com.zaltaza.library.android.commons.preferences.AbstractListPreference;
import com.tools.screenshot.R;

import app.ui.icon.Icon;
import app.ui.icon.ResourceIcon;
import d.a.a.a.b.preference.PreferenceTexts;
import app.functions.VideoQualityProfile;

import java.util.List;

public class RecordingQualityPreference extends AbstractListPreference {

    public static final List<VideoQualityProfile> qualities = VideoQualityProfile.getAll();
    /**
     * CamcorderProfile.hasProfile(int) checks the first back-facing camera, so a device whose back
     * camera has no 720p profile falls back to QUALITY_HIGH.
     */
    public static final VideoQualityProfile defaultQuality =
            CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_720P) ? VideoQualityProfile.QUALITY_720P : VideoQualityProfile.QUALITY_HIGH;
    public static final String defaultQualityName = defaultQuality.getName(null);

    public RecordingQualityPreference(Context context) {
        super(context);
    }

    public RecordingQualityPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordingQualityPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RecordingQualityPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public String getKey(Context context) {
        // ScreenRecorderSettingsFragment looks up this same literal when it removes the
        // preference, so the two must change together.
        return "pref_key_screen_rec_quality";
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.quality);
    }

    @Override
    public Icon getIconProvider() {
        return new ResourceIcon(R.drawable.ic_high_quality_black_24dp);
    }

    @Override
    public PreferenceTexts getDefaultItem(Context context) {
        // Returns the shared static default, so getDefaultItem and getDefaultQuality always agree.
        return getDefaultQuality();
    }

    @Override
    public List<VideoQualityProfile> getItems(Context context) {
        return qualities;
    }

    public VideoQualityProfile getDefaultQuality() {
        return defaultQuality;
    }
}
