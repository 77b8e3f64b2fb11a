/*
 * Describes a query against one content URI with one media type, filtered by a Selection.
 * getMediaTypes throws UnsupportedOperationException, and createLoader returns a UriLoader, which
 * reads only getUri and getMediaType.
 */
package app.media.query;

import android.content.Context;
import android.net.Uri;

import app.media.MediaType;

import java.util.Collection;

public class UriMediaSource extends MediaSource {

    public final Uri uri;
    public final MediaType mediaType;
    /**
     * Chosen by the caller and returned by isSingle; a CollectionMediaSource always reports false
     * instead.
     */
    public final boolean single;

    public UriMediaSource(Selection criteria, Uri uri, MediaType mediaType, boolean single) {
        super(criteria);
        this.uri = uri;
        this.mediaType = mediaType;
        this.single = single;
    }

    @Override
    public boolean isSingle() {
        return single;
    }

    @Override
    public MediaType getMediaType() {
        return mediaType;
    }

    @Override
    public Collection<MediaType> getMediaTypes() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public MediaLoader createLoader(Context context) {
        return new UriLoader(this, context);
    }
}
