/*
 * Inflates the layout once and looks up its two children by id, so an activity can pass getRoot to
 * setContentView and reach the toolbar and preview without further findViewById calls.
 */
package com.tools.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.appbar.MaterialToolbar;
import com.tools.screenshot.R;

/**
 * View binding of layout activity_customize_floating_button (written by hand): the root, the
 * toolbar and the floating button preview.
 */
public final class ActivityCustomizeFloatingButtonBinding {

    public final ViewGroup rootView;
    public final MaterialToolbar toolbar;
    public final ImageView floatingButton;

    /**
     * Private, so instances come only from inflate.
     */
    private ActivityCustomizeFloatingButtonBinding(ViewGroup rootView, MaterialToolbar toolbar, ImageView floatingButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.floatingButton = floatingButton;
    }

    public ViewGroup getRoot() {
        return rootView;
    }

    public static ActivityCustomizeFloatingButtonBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so its layout params are set by whatever later
        // adds it; the cast requires the layout's root to be a ViewGroup.
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.activity_customize_floating_button, null, false);
        // findViewById returns null for an id the layout lacks, which would leave that field null.
        return new ActivityCustomizeFloatingButtonBinding(root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.floating_button));
    }
}
