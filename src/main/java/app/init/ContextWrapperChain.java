/*
 * Composes ContextDecorators so the first wraps the base context and each later one wraps the
 * previous result; with A then B, wrap(c) returns B.wrap(A.wrap(c)), and with none it returns c
 * unchanged.
 */
package app.init;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class ContextWrapperChain implements ContextDecorator {

    public final List<ContextDecorator> wrappers;

    public ContextWrapperChain(ContextDecorator... wrappers) {
        this.wrappers = Arrays.asList(wrappers);
    }

    @Override
    public Context wrap(Context baseContext) {
        Context result = baseContext;
        for (ContextDecorator wrapper : wrappers) {
            result = wrapper.wrap(result);
        }
        return result;
    }
}
