/*
 * Runs a single content resolver query on the source's URI, using its one media type both for the
 * projection and for turning rows into Media. It fits a UriMediaSource; a CollectionMediaSource
 * throws from getMediaType and getUri.
 */
package app.media.query;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.database.CursorHelper;
import app.media.Media;
import app.media.MediaType;

import java.util.List;

public class UriLoader extends MediaLoader {

    public final Context context;

    public UriLoader(MediaSource source, Context context) {
        super(source);
        this.context = context;
    }

    @Override
    public List<Media> load() {
        MediaType mediaType = source.getMediaType();
        List<String> projection = mediaType.getProjection(source);
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = source.getUri();
        // No sort order is passed, and unlike MediaTypesLoader nothing sorts the result
        // afterwards.
        Cursor cursor = contentResolver
                .query(uri, projection.toArray(new String[0]), source.criteria.selection, source.criteria.selectionArgs, null);
        return mediaType.readMedia(source, new CursorHelper(cursor), context);
    }
}
