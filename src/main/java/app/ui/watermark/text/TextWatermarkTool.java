/*
 * Recording tool whose overlay is the draggable text watermark preview from
 * TextWatermarkViewModel.buildPreview, and whose enabling preference key is read from a string
 * resource.
 */
package app.ui.watermark.text;

import android.content.Context;

import com.tools.screenshot.R;

import app.ui.tools.RecordingTool;
import app.ui.overlay.FloatingView;
import d.a.a.a.b.preference.SettingsStore;

public class TextWatermarkTool extends RecordingTool {
    public final Context context;
    public final SettingsStore settingsStore;

    public TextWatermarkTool(Context context, SettingsStore settingsStore) {
        this.context = context;
        this.settingsStore = settingsStore;
    }

    /**
     * Each call builds a new view from the current settings, so changes since the last call show
     * up.
     */
    @Override
    public FloatingView createOverlay() {
        return TextWatermarkViewModel.buildPreview(context, settingsStore);
    }

    @Override
    public String getPrefKey() {
        return context.getString(R.string.pref_key_enable_tools_watermark_text);
    }
}
