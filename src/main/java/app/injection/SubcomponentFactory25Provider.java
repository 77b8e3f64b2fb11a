package app.injection;

import javax.inject.Provider;

public class SubcomponentFactory25Provider implements Provider<Object> {
	public final AppComponent component;

	public SubcomponentFactory25Provider(AppComponent component) {
		this.component = component;
	}

	@Override
	public Object get() {
		// Each call builds a new inner factory bound to this component.
		return this.component.new SubcomponentFactory25(null);
	}
}
