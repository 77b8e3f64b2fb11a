/*
 * Consumer bound to one preference fragment that removes each preference it receives from that
 * fragment's screen through ShowTapsPreference.removeFromScreen.
 */
package app.ui.preferences.taps;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.tools.screenshot.screenrecorder.pref.ShowTapsPreference;

import java.util.function.Consumer;

public final class ShowTapsRemoveConsumer implements Consumer {

    public final PreferenceFragmentCompat fragment;

    public ShowTapsRemoveConsumer(PreferenceFragmentCompat fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        // Any input that is not a Preference throws ClassCastException here.
        ShowTapsPreference.removeFromScreen(fragment, (Preference) o);
    }
}
