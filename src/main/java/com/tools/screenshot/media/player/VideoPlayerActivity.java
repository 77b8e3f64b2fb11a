/*
 * Opens a fullscreen navigation host that plays one video: start packs the video URI string into
 * Intent extras through buildArguments, and onCreate reads it back into videoArgs, which the
 * player fragment later parses.
 */
package com.tools.screenshot.media.player;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tools.screenshot.R;
import com.tools.screenshot.common.navigation.NavHostFragmentFullscreenActivity;

import app.player.video.VideoPlayerActivityArgs;

import java.util.HashMap;
import java.util.Objects;

public class VideoPlayerActivity extends NavHostFragmentFullscreenActivity {

    /**
     * Stores the URI's string form under the key video_uri and copies the map into a Bundle, so
     * the returned Bundle holds exactly that one string entry.
     */
    public static Bundle buildArguments(Uri videoUri) {
        HashMap arguments = new HashMap();
        String videoUriString = videoUri.toString();
        if (videoUriString == null) {
            throw new IllegalArgumentException("Argument \"video_uri\" is marked as non-null but was passed a null value.");
        } else {
            arguments.put("video_uri", videoUriString);
            HashMap argumentsCopy = new HashMap();
            argumentsCopy.putAll(arguments);
            Bundle bundle = new Bundle();
            if (argumentsCopy.containsKey("video_uri")) {
                String value = (String) argumentsCopy.get("video_uri");
                bundle.putString("video_uri", value);
            }

            return bundle;
        }
    }

    public static void start(Context context, Uri videoUri) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtras(buildArguments(videoUri));
        context.startActivity(intent);
    }

    public VideoPlayerActivityArgs videoArgs;

    @Override
    public int getNavGraphId() {
        return R.xml.nav_graph_video_player;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws NullPointerException when the activity is launched with no extras at all, such as
        // from an Intent not built through start.
        Bundle args = Objects.requireNonNull(getIntent().getExtras());
        VideoPlayerActivityArgs parsedArgs = new VideoPlayerActivityArgs();
        args.setClassLoader(VideoPlayerActivityArgs.class.getClassLoader());
        // A missing key and a null string both throw IllegalArgumentException, so only a non-null
        // string ever reaches videoArgs.
        if (args.containsKey("video_uri")) {
            String videoUri = args.getString("video_uri");
            if (videoUri == null) {
                throw new IllegalArgumentException("Argument \"video_uri\" is marked as non-null but was passed a null value.");
            }

            parsedArgs.arguments.put("video_uri", videoUri);
        } else {
            throw new IllegalArgumentException("Required argument \"video_uri\" is missing and does not have an android:defaultValue");
        }

        // Assigned after super.onCreate, so videoArgs stays null until this line runs; readers
        // such as the fragment's getVideoUri depend on onCreate having finished.
        videoArgs = parsedArgs;
    }
}
