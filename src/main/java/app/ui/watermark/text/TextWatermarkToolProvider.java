/*
 * Dagger factory that builds a new TextWatermarkTool on every get. It reads the context and
 * settings store from their providers at that call rather than at construction.
 */
package app.ui.watermark.text;

import android.content.Context;

import d.a.a.a.b.preference.SettingsStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TextWatermarkToolProvider implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<SettingsStore> settingsProvider;

    public TextWatermarkToolProvider(Provider<Context> contextProvider, Provider<SettingsStore> settingsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        Context context = contextProvider.get();
        SettingsStore settingsStore = settingsProvider.get();
        return new TextWatermarkTool(context, settingsStore);
    }
}
