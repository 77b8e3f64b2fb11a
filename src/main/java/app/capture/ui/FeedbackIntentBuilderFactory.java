/*
 * Dagger factory that reads a Context from its provider on each get() call and wraps it in a new
 * FeedbackIntentBuilder, so every call returns a fresh instance.
 */
package app.capture.ui;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FeedbackIntentBuilderFactory implements Factory {
    public final Provider<Context> context;

    public FeedbackIntentBuilderFactory(Provider<Context> context) {
        this.context = context;
    }

    @Override
    public Object get() {
        Context context = this.context.get();
        return new FeedbackIntentBuilder(context);
    }
}
