/*
 * Describes the six CamcorderProfile qualities a recording-quality preference can offer. list
 * returns the shared static instances in a fixed order. getAll passes them through
 * ValidityPredicate and PrepareFunction and collects the result into an immutable Guava list.
 * prepare writes the device's frame size into the shared instance itself, so every holder of that
 * constant sees the size. getTitle then reads it, so 1920 by 1080 gives "1080p (1920x1080)".
 */
package app.functions;

import android.content.Context;
import android.media.CamcorderProfile;

import com.google.common.collect.FluentIterable;

import java.util.Arrays;
import java.util.List;

import d.a.a.a.b.preference.PreferenceTexts;

/**
 * A recording quality backed by a CamcorderProfile quality constant. Its id (the constant, as
 * text) is the value the quality preference stores.
 */
public class VideoQualityProfile implements PreferenceTexts {

    public static final VideoQualityProfile QUALITY_HIGH = new VideoQualityProfile(CamcorderProfile.QUALITY_HIGH);
    public static final VideoQualityProfile QUALITY_2160P = new VideoQualityProfile(CamcorderProfile.QUALITY_2160P);
    public static final VideoQualityProfile QUALITY_1080P = new VideoQualityProfile(CamcorderProfile.QUALITY_1080P);
    public static final VideoQualityProfile QUALITY_720P = new VideoQualityProfile(CamcorderProfile.QUALITY_720P);
    public static final VideoQualityProfile QUALITY_480P = new VideoQualityProfile(CamcorderProfile.QUALITY_480P);
    public static final VideoQualityProfile QUALITY_LOW = new VideoQualityProfile(CamcorderProfile.QUALITY_LOW);

    public final int quality;
    /**
     * Frame size of the device's profile, filled by prepare.
     */
    public int frameWidth;
    public int frameHeight;

    public VideoQualityProfile(int quality) {
        this.quality = quality;
    }

    public static List<VideoQualityProfile> list() {
        // The fixed sizes come first, from largest to smallest, then the device-relative HIGH and
        // LOW.
        return Arrays.asList(QUALITY_2160P, QUALITY_1080P, QUALITY_720P, QUALITY_480P, QUALITY_HIGH, QUALITY_LOW);
    }

    /**
     * The qualities this device has a camcorder profile for, prepared.
     */
    public static List<VideoQualityProfile> getAll() {
        return FluentIterable.from(list())
                .filter(ValidityPredicate.INSTANCE)
                .transform(PrepareFunction.INSTANCE)
                .toList();
    }

    public static boolean matchesId(int qualityId, VideoQualityProfile profile) {
        return profile.quality == qualityId;
    }

    /**
     * Asks the platform whether this device has a camcorder profile for the quality constant.
     */
    public static boolean isValid(VideoQualityProfile profile) {
        return CamcorderProfile.hasProfile(profile.quality);
    }

    public static void prepare(VideoQualityProfile profile) {
        CamcorderProfile camcorderProfile = CamcorderProfile.get(profile.quality);
        // When get yields null, the sizes keep their earlier values, which are 0 if the profile
        // was never prepared.
        if (camcorderProfile != null) {
            profile.frameWidth = camcorderProfile.videoFrameWidth;
            profile.frameHeight = camcorderProfile.videoFrameHeight;
        }
    }

    public int getQuality() {
        return quality;
    }

    /**
     * The stored id; it needs no context (the preference takes its default with none).
     */
    public String getName(Context context) {
        return String.valueOf(quality);
    }

    @Override
    public String getTitle(Context context) {
        // The shorter side names the quality, so 1080x1920 and 1920x1080 give the same "1080p"
        // label. An unprepared profile reads "0p (0x0)".
        return Math.min(frameWidth, frameHeight) + "p (" + frameWidth + "x" + frameHeight + ")";
    }

    @Override
    public String getSummary(Context context) {
        // The summary shows the same stored id text as getName.
        return getName(context);
    }

    @Override
    public String toString() {
        return "VideoQualityProfile{quality=" + quality + ", size=" + frameWidth + "x" + frameHeight + '}';
    }
}
