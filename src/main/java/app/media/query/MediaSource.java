/*
 * Describes a media query: a Selection plus either one URI with one media type, or a collection of
 * media types. Subclasses return from createLoader the loader that runs that form of query.
 */
package app.media.query;

import android.content.Context;
import android.net.Uri;

import app.media.MediaType;

import java.util.Collection;

public abstract class MediaSource {

    public final Selection criteria;

    public MediaSource(Selection criteria) {
        this.criteria = criteria;
    }

    public abstract boolean isSingle();

    public abstract Uri getUri();

    public abstract MediaType getMediaType();

    public abstract Collection<MediaType> getMediaTypes();

    public abstract MediaLoader createLoader(Context context);
}
