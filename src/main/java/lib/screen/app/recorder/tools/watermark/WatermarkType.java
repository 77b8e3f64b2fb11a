package lib.screen.app.recorder.tools.watermark;

import androidx.fragment.app.Fragment;

import com.tools.screenshot.R;
import com.tools.screenshot.screenrecorder.tools.watermark.image.ImageWatermarkSettingsFragment;
import com.tools.screenshot.screenrecorder.tools.watermark.text.TextWatermarkSettingsFragment;

import app.ui.title.TextToolbarTitle;
import app.ui.title.ToolbarTitle;

/**
 * The watermark kinds, in the order of the "watermark_type" extra (0 text, 1 image): the title of
 * their settings screen and a new settings fragment.
 */
public enum WatermarkType {
    TEXT(R.string.text_watermark) {
        @Override
        public Fragment getFragment() {
            return new TextWatermarkSettingsFragment();
        }
    },
    IMAGE(R.string.image_watermark) {
        @Override
        public Fragment getFragment() {
            return new ImageWatermarkSettingsFragment();
        }
    };

    public final int titleResId;

    WatermarkType(int titleResId) {
        this.titleResId = titleResId;
    }

    public ToolbarTitle getTitle() {
        return new TextToolbarTitle(titleResId);
    }

    public abstract Fragment getFragment();
}
