/*
 * Each get() builds a fresh MainActivitySubcomponentFactory as an inner instance of the held
 * AppComponent; nothing is cached, so calls never share one.
 */
package app.injection;

import dagger.android.AndroidInjector;

import javax.inject.Provider;

public class MainActivitySubcomponentFactoryProvider implements Provider<AndroidInjector.Factory<?>> {
	public final AppComponent component;

	public MainActivitySubcomponentFactoryProvider(AppComponent component) {
		this.component = component;
	}

	@Override
	public AndroidInjector.Factory<?> get() {
		return this.component.new MainActivitySubcomponentFactory();
	}
}
