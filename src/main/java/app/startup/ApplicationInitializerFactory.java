/*
 * Factory whose get returns a new ApplicationInitializer each call; Holder keeps one shared
 * factory instance.
 */
package app.startup;

import dagger.internal.Factory;

public final class ApplicationInitializerFactory implements Factory {

	@Override
	public Object get() {
		return new ApplicationInitializer();
	}

	public static final class Holder {
		public static final ApplicationInitializerFactory INSTANCE =  new ApplicationInitializerFactory();
	}
}
