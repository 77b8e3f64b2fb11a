package app.editor.image.actions;

import app.media.copy.MediaTaskFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Provides instances of the class. */
public final class BitmapSaverProvider implements Factory {
	/** Supplies the media task factory. */
	public final Provider<MediaTaskFactory> provider;

	public BitmapSaverProvider(Provider<MediaTaskFactory> provider) {
		this.provider = provider;
	}

	/**
	 * Each call fetches the factory again and builds a new BitmapSaver, so nothing is cached.
	 */
	@Override
	public Object get() {
		MediaTaskFactory dependencies = provider.get();
		return new BitmapSaver(dependencies);
	}

}
