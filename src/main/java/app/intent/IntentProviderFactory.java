/*
 * Dagger factory returning a new IntentProvider per get, with one shared factory held in
 * InstanceHolder.
 */
package app.intent;

import dagger.internal.Factory;

public final class IntentProviderFactory implements Factory {

    @Override
    public Object get() {
        return new IntentProvider();
    }

    public static final class InstanceHolder {

        public static final IntentProviderFactory INSTANCE = new IntentProviderFactory();
    }
}
