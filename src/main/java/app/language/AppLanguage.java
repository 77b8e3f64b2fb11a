package app.language;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.os.ConfigurationCompat;

import com.tools.screenshot.R;

import d.a.a.a.b.preference.PreferenceTexts;

import java.util.Locale;

/**
 * The languages the app can be shown in: AUTO follows the device, the others are the languages of
 * the strings the app ships (the default strings are English). The key (a language tag, or "auto")
 * is what "pref_app_lang" stores; as the list preference stores each item's summary, the summary is
 * the key.
 */
public enum AppLanguage implements PreferenceTexts {
    AUTO("auto"),
    ENGLISH("en");

    public final String code;

    AppLanguage(String code) {
        this.code = code;
    }

    public String getKey(Context context) {
        return code;
    }

    /** AUTO gives the device's locale, not the process default that LocaleManager overwrites. */
    public Locale toLocale() {
        if (this == AUTO) {
            return ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
        }
        return Locale.forLanguageTag(code);
    }

    @Override
    public String getTitle(Context context) {
        if (this == AUTO) {
            return context.getString(R.string.auto);
        }
        Locale locale = toLocale();
        return locale.getDisplayLanguage(locale);
    }

    @Override
    public String getSummary(Context context) {
        return getKey(context);
    }
}
