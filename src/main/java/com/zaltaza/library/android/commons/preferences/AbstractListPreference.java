/*
 * Base for list preferences whose entries come from a list of PreferenceTexts items. Each
 * constructor passes its arguments to ListPreference and then runs initialize, which asks the
 * subclass for the key, icon, title, items and default item. Each item's title becomes a visible
 * entry and its summary becomes the stored entry value. setValue maps a stored value back to its
 * item so the summary shows that item's title.
 */
package com.zaltaza.library.android.commons.preferences;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

import d.a.a.a.b.preference.PreferenceTexts;
import app.ui.icon.Icon;

import java.util.List;

public abstract class AbstractListPreference<T extends PreferenceTexts> extends ListPreference {

    public AbstractListPreference(Context context) {
        super(context);
        initialize(context);
    }

    public AbstractListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public AbstractListPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    public AbstractListPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context);
    }

    @Override
    public void setValue(String value) {
        super.setValue(value);
        // Because findItem falls back to the default item, an unknown stored value shows the
        // default item's title as the summary instead of failing the lookup.
        setSummary(findItem(getContext(), value).getTitle(getContext()));
    }

    // Falls back to the default item when no item has the given value.
    public T findItem(Context context, String value) {
        for (T t : getItems(context)) {
            // The value is compared with each item's summary, the same text initialize puts into
            // entryValues, and the first match is returned.
            if (t.getSummary(getContext()).equals(value)) {
                return t;
            }
        }
        return getDefaultItem(context);
    }

    public abstract T getDefaultItem(Context context);

    public abstract List<T> getItems(Context context);

    public final void initialize(Context context) {
        setKey(getKey(context));
        getIconProvider().applyPreference(this);
        setTitle(getTitle(context));

        // getItems is called again for every size and index, so it must return the same contents
        // on every call or the two arrays and the loop bounds would disagree.
        CharSequence[] entries = new CharSequence[getItems(context).size()];
        CharSequence[] entryValues = new CharSequence[getItems(context).size()];

        for (int i = 0; i < getItems(context).size(); i++) {
            entries[i] = getItems(context).get(i).getTitle(context);
            entryValues[i] = getItems(context).get(i).getSummary(context);
        }

        setEntries(entries);
        setEntryValues(entryValues);

        // The default is the default item's summary, in the same form as the entry values, so it
        // selects the matching entry.
        setDefaultValue(getDefaultItem(context).getSummary(context));
    }

    public abstract Icon getIconProvider();

    public abstract String getKey(Context context);

    public abstract String getTitle(Context context);
}
