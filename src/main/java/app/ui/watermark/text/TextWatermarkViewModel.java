/*
 * Builds the floating text watermark preview from stored settings. The text, size and colour come
 * from SettingsStore keys, with defaults when unset. The view is a draggable FloatingView that
 * keeps its position under its own key. The static buildPreview is shared with TextWatermarkTool,
 * so both show the same view; createWindowView calls it with this model's context and settings.
 */
package app.ui.watermark.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tools.screenshot.R;
import com.tools.screenshot.screenrecorder.tools.watermark.text.TextWatermarkTextPreference;

import app.watermark.ui.WatermarkViewModel;
import app.ui.overlay.FloatingView;
import d.a.a.a.b.preference.SettingsStore;

public class TextWatermarkViewModel extends WatermarkViewModel {
    @SuppressLint("StaticFieldLeak")
    public final Context context;
    public final SettingsStore settings;

    public TextWatermarkViewModel(Context context, SettingsStore settings) {
        this.context = context;
        this.settings = settings;
    }

    @Override
    public FloatingView createWindowView() {
        return buildPreview(context, settings);
    }

    public static FloatingView buildPreview(final Context context, SettingsStore settingsStore) {
        LayoutInflater inflater = LayoutInflater.from(context);
        TextView textView = (TextView) inflater.inflate(R.layout.watermark_text, null);
        // Preference keys are resolved with the store's own context, while the text default and
        // the colour use the context passed in.
        textView.setText(TextWatermarkTextPreference.getTextOrDefault(context,
                settingsStore.getString(settingsStore.context.getString(R.string.pref_key_watermark_text), "")));
        // The size is in scaled pixels and defaults to 20 sp when none is stored, so it follows
        // the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                settingsStore.getInt(settingsStore.context.getString(R.string.pref_key_watermark_text_size), 20));
        // The fallback colour is resolved from the passed context and is used only when no colour
        // is stored.
        int defaultSystemColor = ContextCompat.getColor(context, R.color.indigo_500);
        textView.setTextColor(settingsStore.getInt(settingsStore.context.getString(R.string.pref_key_watermark_text_color), defaultSystemColor));
        FloatingView.Builder builder = new FloatingView.Builder(context);
        builder.view = textView;
        builder.positionKey = "pref_watermark_text_pos";
        builder.draggable = true;
        builder.invertY = true;
        builder.clickListener = null;
        builder.touchListener = null;
        return builder.build();
    }
}
