/*
 * Hosts the image editor navigation graph and carries the URI of the image to open. start packs
 * the URI string into an image_uri extra, and onCreate reads it back into args. EditImageFragment
 * reads args from this activity to load the image.
 */
package com.tools.screenshot.media.editor.image;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tools.screenshot.R;
import com.tools.screenshot.common.navigation.NavHostFragmentActivity;

import app.editor.image.actions.EditImageArgs;

import java.util.HashMap;
import java.util.Objects;

public class EditImageActivity extends NavHostFragmentActivity {

    public EditImageArgs args;

    public static void start(Context context, Uri uri) {
        Intent intent = new Intent(context, EditImageActivity.class);
        // A null uri throws NullPointerException here, before the argument check below.
        String imageUri = uri.toString();
        HashMap<String, Object> arguments = new HashMap<>();
        if (imageUri == null) {
            throw new IllegalArgumentException("Argument \"image_uri\" is marked as non-null but was passed a null value.");
        }
        arguments.put("image_uri", imageUri);
        // The map is copied and then turned into a Bundle; only image_uri is written, as a String
        // extra.
        HashMap<String, Object> builtArguments = new HashMap<>();
        builtArguments.putAll(arguments);
        Bundle bundle = new Bundle();
        if (builtArguments.containsKey("image_uri")) {
            bundle.putString("image_uri", (String) builtArguments.get("image_uri"));
        }
        context.startActivity(intent.putExtras(bundle));
    }

    @Override
    public int getNavGraphId() {
        return R.xml.nav_graph_image_editor;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate installs the navigation host before args is set, so code reached during
        // that setup cannot read args yet.
        super.onCreate(savedInstanceState);
        // requireNonNull throws when the activity is started with no extras, for example by an
        // intent not built with start.
        Bundle extras = Objects.requireNonNull(getIntent().getExtras());
        EditImageArgs imageArgs = new EditImageArgs();
        extras.setClassLoader(EditImageArgs.class.getClassLoader());
        if (!extras.containsKey("image_uri")) {
            throw new IllegalArgumentException("Required argument \"image_uri\" is missing and does not have an android:defaultValue");
        }
        String imageUri = extras.getString("image_uri");
        if (imageUri == null) {
            throw new IllegalArgumentException("Argument \"image_uri\" is marked as non-null but was passed a null value.");
        }
        imageArgs.arguments.put("image_uri", imageUri);
        this.args = imageArgs;
    }
}
