/*
 * Hosts the settings fragment for one watermark type, chosen by the int extra "watermark_type".
 * The two static starters set that extra, and onCreate uses it as an index into
 * WatermarkType.values(). onCreate checks for the fragment container and the toolbar, sets the
 * title and back arrow, and puts the type's fragment into the container.
 */
package com.tools.screenshot.screenrecorder.tools.watermark;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tools.screenshot.R;
import com.tools.screenshot.service.ui.ExitWithCaptureServiceActivity;

import lib.screen.app.recorder.tools.watermark.WatermarkType;

public class WatermarkSettingsActivity extends ExitWithCaptureServiceActivity {

    /**
     * The extra is an index into WatermarkType.values(), so 0 selects the first constant and the
     * image starter's 1 selects the second.
     */
    public static void startTextWatermark(Context context) {
        context.startActivity(new Intent(context, WatermarkSettingsActivity.class)
                .putExtra("watermark_type", 0));
    }

    public static void startImageWatermark(Context context) {
        context.startActivity(new Intent(context, WatermarkSettingsActivity.class)
                .putExtra("watermark_type", 1));
    }

    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no extra, the index defaults to 0. A value outside the array's range throws
        // ArrayIndexOutOfBoundsException.
        WatermarkType watermarkType = WatermarkType.values()[getIntent().getIntExtra("watermark_type", 0)];
        View view = LayoutInflater.from(this).inflate(R.layout.activity_watermark_settings, null, false);
        // missingId starts as the container's id and becomes the toolbar's id only when the
        // container was found but the toolbar was not.
        int missingId = R.id.fragment;
        if ((FrameLayout) view.findViewById(R.id.fragment) != null) {
            Toolbar toolbar = view.findViewById(R.id.toolbar);
            if (toolbar != null) {
                // The cast requires the layout's root to be a LinearLayout.
                setContentView((LinearLayout) view);

                toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
                // Tapping the navigation icon calls onBackClick, which finishes the activity.
                toolbar.setNavigationOnClickListener(this::onBackClick);
                toolbar.setTitle(watermarkType.getTitle().resolveTitle(this));

                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // replace runs on every onCreate, so after a re-creation any fragment restored
                // into the container is swapped for a new one from getFragment.
                transaction.replace(R.id.fragment, watermarkType.getFragment());
                transaction.commit();
                return;
            }
            missingId = R.id.toolbar;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
