/*
 * Dagger factory that builds a new BitmapSaver on each get call, fetching the MediaTaskFactory
 * from its provider at that moment rather than at construction.
 */
package app.editor.image.actions;

import app.media.copy.MediaTaskFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Provides instances of the class. */
public final class BitmapSaverProvider implements Factory {
	/** Supplies the media task factory. */
	public final Provider<MediaTaskFactory> taskFactoryProvider;

	public BitmapSaverProvider(Provider<MediaTaskFactory> taskFactoryProvider) {
		this.taskFactoryProvider = taskFactoryProvider;
	}

	@Override
	public Object get() {
		MediaTaskFactory taskFactory = taskFactoryProvider.get();
		return new BitmapSaver(taskFactory);
	}

}
