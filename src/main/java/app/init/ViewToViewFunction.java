/*
 * Stateless singleton Function that returns a ViewHolder's view; any other argument type throws
 * ClassCastException.
 */
package app.init;

import app.view.ViewHolder;

import java.util.function.Function;

public final class ViewToViewFunction implements Function {

    public static final ViewToViewFunction INSTANCE = new ViewToViewFunction();

    private ViewToViewFunction() {
    }

    @Override
    public final Object apply(Object viewHolder) {
        return ((ViewHolder) viewHolder).view;
    }
}
