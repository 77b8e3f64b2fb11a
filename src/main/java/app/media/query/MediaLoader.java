/*
 * Base for loaders that turn the MediaSource they hold into a list of Media through load.
 */
package app.media.query;

import app.media.Media;

import java.util.List;

public abstract class MediaLoader {

    public final MediaSource source;

    public MediaLoader(MediaSource source) {
        this.source = source;
    }

    public abstract List<Media> load();
}
