package app.editor.image.actions;

import app.media.copy.MediaTaskFactory;

/** Provides instances of the class. */
public final class BitmapSaverProvider implements e.b.c_2 {
	/** Supplies the media task factory. */
	public final g.a.a_2<MediaTaskFactory> provider;

	public BitmapSaverProvider(g.a.a_2<MediaTaskFactory> provider) {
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
