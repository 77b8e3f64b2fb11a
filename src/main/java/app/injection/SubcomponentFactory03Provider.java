package app.injection;

import javax.inject.Provider;

public class SubcomponentFactory03Provider implements Provider<Object> {
	public final AppComponent component;

	public SubcomponentFactory03Provider(AppComponent component) {
		this.component = component;
	}

	@Override
	public Object get() {
		// Each call builds a new inner factory bound to this component.
		return this.component.new SubcomponentFactory03(null);
	}
}
