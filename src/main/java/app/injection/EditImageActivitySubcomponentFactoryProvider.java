/*
 * Each get() builds a fresh EditImageActivitySubcomponentFactory as an inner instance of the held
 * AppComponent; nothing is cached, so calls never share one.
 */
package app.injection;

import dagger.android.AndroidInjector;

import javax.inject.Provider;

public class EditImageActivitySubcomponentFactoryProvider implements Provider<AndroidInjector.Factory<?>> {
	public final AppComponent component;

	public EditImageActivitySubcomponentFactoryProvider(AppComponent component) {
		this.component = component;
	}

	@Override
	public AndroidInjector.Factory<?> get() {
		return this.component.new EditImageActivitySubcomponentFactory();
	}
}
