/*
 * Base for bottom sheets whose fields come from dagger-android; injection runs before
 * super.onAttach, so the fields are set before any later lifecycle callback reads them.
 */
package com.zaltaza.library.android.commons.app;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.android.support.AndroidSupportInjection;

/**
 * Bottom sheet dialog fragment injected by dagger-android in onAttach.
 */
public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }
}
