/*
 * Describes a media query over several media types that share one Selection, so isSingle is false
 * and the single-type accessors getMediaType and getUri throw UnsupportedOperationException.
 * createLoader returns a MediaTypesLoader, which reads getMediaTypes and runs one query per type.
 */
package app.media.query;

import android.content.Context;
import android.net.Uri;

import app.media.MediaType;

import java.util.Collection;

public class CollectionMediaSource extends MediaSource {

    public final Collection<MediaType> mediaTypes;

    public CollectionMediaSource(Selection criteria, Collection<MediaType> mediaTypes) {
        super(criteria);
        this.mediaTypes = mediaTypes;
    }

    @Override
    public boolean isSingle() {
        return false;
    }

    @Override
    public MediaType getMediaType() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Collection<MediaType> getMediaTypes() {
        return mediaTypes;
    }

    @Override
    public Uri getUri() {
        throw new UnsupportedOperationException();
    }

    @Override
    public MediaLoader createLoader(Context context) {
        return new MediaTypesLoader(this, context);
    }
}
