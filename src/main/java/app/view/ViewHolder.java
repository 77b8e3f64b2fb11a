package app.view;

import android.view.View;

/**
 * Pairs a view with an arbitrary tag; both are fixed at construction.
 */
public class ViewHolder {

    public final Object tag;
    public final View view;

    public ViewHolder(Object tag, View view) {
        this.tag = tag;
        this.view = view;
    }

}
