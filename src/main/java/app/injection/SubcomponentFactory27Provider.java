package app.injection;

import javax.inject.Provider;

public class SubcomponentFactory27Provider implements Provider<Object> {
	public final AppComponent component;

	public SubcomponentFactory27Provider(AppComponent component) {
		this.component = component;
	}

	@Override
	public Object get() {
		// Each call builds a new inner factory bound to this component.
		return this.component.new SubcomponentFactory27(null);
	}
}
