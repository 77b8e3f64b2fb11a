package com.zaltaza.library.android.commons.app;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import dagger.android.support.AndroidSupportInjection;

/**
 * Dialog fragment injected by dagger-android in onAttach (like DaggerDialogFragment).
 */
public abstract class BaseDialogFragment extends DialogFragment {

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }
}
