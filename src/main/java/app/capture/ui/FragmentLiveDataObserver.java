package app.capture.ui;

import androidx.lifecycle.Observer;

import com.tools.screenshot.media.grid.CapturedMediaFragment;

/**
 * LiveData observer that passes each emitted value, untyped, to the fragment's onUrisDeleted.
 */
public final class FragmentLiveDataObserver implements Observer {
    public final CapturedMediaFragment fragment;

    public FragmentLiveDataObserver(CapturedMediaFragment capturedMediaFragment) {
        this.fragment = capturedMediaFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        this.fragment.onUrisDeleted(obj);
    }
}
