package app.view;

import android.view.View;

/**
 * Pairs a view with its binding; both are fixed at construction.
 */
public class ViewHolder {

    public final Object binding;
    public final View view;

    public ViewHolder(Object binding, View view) {
        this.binding = binding;
        this.view = view;
    }

}
