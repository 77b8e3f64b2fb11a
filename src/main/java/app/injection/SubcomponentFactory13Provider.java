package app.injection;

import javax.inject.Provider;

public class SubcomponentFactory13Provider implements Provider<Object> {
	public final AppComponent component;

	public SubcomponentFactory13Provider(AppComponent component) {
		this.component = component;
	}

	@Override
	public Object get() {
		// Each call builds a new inner factory bound to this component.
		return this.component.new SubcomponentFactory13(null);
	}
}
