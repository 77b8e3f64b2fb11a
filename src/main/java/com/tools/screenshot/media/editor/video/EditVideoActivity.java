/*
 * Opens a fullscreen navigation-host screen for editing one video, passing the video's URI as the
 * string extra "video_uri". start wraps the bundle from buildArgs in an Intent. onCreate reads
 * that extra back, rejects a missing or null value, and stores it in videoArgs, from which
 * getVideoUri parses a Uri. getVideoUri therefore works only after onCreate has run.
 */
package com.tools.screenshot.media.editor.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tools.screenshot.R;
import com.tools.screenshot.common.navigation.NavHostFragmentFullscreenActivity;

import app.gallery.di.EditVideoActivityArgs;

import java.util.HashMap;
import java.util.Objects;

public class EditVideoActivity extends NavHostFragmentFullscreenActivity {

    /**
     * Null until onCreate assigns it; getVideoUri dereferences it without a check.
     */
    public EditVideoActivityArgs videoArgs;

    // Builds the extras that onCreate reads back
    public static Bundle buildArgs(Uri video) {
        String videoUri = video.toString();
        HashMap<String, Object> arguments = new HashMap<>();
        if (videoUri == null) {
            throw new IllegalArgumentException("Argument \"video_uri\" is marked as non-null but was passed a null value.");
        }
        arguments.put("video_uri", videoUri);
        HashMap<String, Object> copy = new HashMap<>();
        copy.putAll(arguments);
        Bundle bundle = new Bundle();
        if (copy.containsKey("video_uri")) {
            bundle.putString("video_uri", (String) copy.get("video_uri"));
        }
        return bundle;
    }

    public static void start(Context context, Uri video) {
        context.startActivity(new Intent(context, EditVideoActivity.class)
                        .putExtras(EditVideoActivity.buildArgs(video))
        );
    }


    @Override
    public int getNavGraphId() {
        return R.xml.nav_graph_video_editor;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Throws NullPointerException when the activity was started with no extras at all, for
        // instance by an Intent not built through start.
        Bundle extras = Objects.requireNonNull(getIntent().getExtras());
        EditVideoActivityArgs args = new EditVideoActivityArgs();
        extras.setClassLoader(EditVideoActivityArgs.class.getClassLoader());
        // A missing key and a key mapped to null are rejected separately, each with its own
        // message.
        if (!extras.containsKey("video_uri")) {
            throw new IllegalArgumentException("Required argument \"video_uri\" is missing and does not have an android:defaultValue");
        }
        String videoUri = extras.getString("video_uri");
        if (videoUri == null) {
            throw new IllegalArgumentException("Argument \"video_uri\" is marked as non-null but was passed a null value.");
        }
        args.args.put("video_uri", videoUri);
        videoArgs = args;
    }

    public Uri getVideoUri() {
        // Parses the stored string on each call, giving a Uri built from the same text that start
        // put into the extras.
        return Uri.parse(videoArgs.getVideoUri());
    }

}
