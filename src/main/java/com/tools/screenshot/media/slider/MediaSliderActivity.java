package com.tools.screenshot.media.slider;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.tools.screenshot.R;
import com.tools.screenshot.common.fullscreen.FullscreenActivity;

public class MediaSliderActivity extends FullscreenActivity {
    public static Intent createViewIntent(Context context, Uri uri) {
        return new Intent(context, MediaSliderActivity.class)
            .setAction(Intent.ACTION_VIEW)
            .setDataAndType(uri, "image/*");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_media_slider);
    }
}
