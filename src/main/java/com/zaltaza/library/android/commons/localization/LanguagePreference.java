/*
 * A list preference for the app language, saved under the key "pref_app_lang". Its choices are the
 * languages LocaleManager lists as supported, and its default is LocaleManager's default language.
 * The base class constructor calls these overrides to set the key, icon, title, entries and
 * default value.
 */
package com.zaltaza.library.android.commons.localization;

import android.content.Context;
import android.util.AttributeSet;

import app.language.AppLanguage;
import app.language.LocaleManager;
import app.ui.icon.Icon;
import app.ui.icon.ResourceIcon;

import com.tools.screenshot.R;

import com.zaltaza.library.android.commons.preferences.AbstractListPreference;

import java.util.List;

public class LanguagePreference extends AbstractListPreference<AppLanguage> {

    public LanguagePreference(Context context) {
        super(context);
    }

    public LanguagePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LanguagePreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LanguagePreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public AppLanguage getDefaultItem(Context context) {
        return getDefaultLanguage();
    }

    @Override
    public List<AppLanguage> getItems(Context context) {
        return LocaleManager.supportedLanguages;
    }

    @Override
    public Icon getIconProvider() {
        return new ResourceIcon(R.drawable.ic_baseline_language_24);
    }

    @Override
    public String getKey(Context context) {
        return "pref_app_lang";
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.language);
    }

    /**
     * getDefaultItem returns this value, so LocaleManager.defaultLanguage is both the preference's
     * default and the fallback when a stored value matches no supported language.
     */
    public AppLanguage getDefaultLanguage() {
        return LocaleManager.defaultLanguage;
    }
}
