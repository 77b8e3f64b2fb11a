/*
 * Base fragment that injects itself before super.onAttach and leaves view creation to subclasses:
 * onCreateView asks onCreateViewBinding for a ViewHolder and returns its view, and the holder is
 * dropped after the view is destroyed so it does not outlive that view.
 */
package com.zaltaza.library.android.commons.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.view.ViewHolder;

import dagger.android.support.AndroidSupportInjection;

/**
 * Fragment injected by dagger-android in onAttach (like DaggerFragment). Subclasses build their
 * view binding in onCreateViewBinding; it is held in viewHolder until onDestroyView.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Non-null only from onCreateView until onDestroyView; outside that span it reads as null.
     */
    public ViewHolder viewHolder;

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    public abstract ViewHolder onCreateViewBinding(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateViewBinding must not return null, or reading its view on the next line throws
        // NullPointerException.
        viewHolder = onCreateViewBinding(inflater, container, savedInstanceState);
        return viewHolder.view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewHolder = null;
    }
}
