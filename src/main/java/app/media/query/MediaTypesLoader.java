/*
 * Loads media for each media type of a source by querying the content resolver once per type
 * inside a background task, then merges the results newest first. Each type supplies its own
 * content URI, projection and row reading, while the source's Selection filters every query alike.
 */
package app.media.query;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.database.CursorHelper;
import app.media.Media;
import app.media.MediaType;

import app.util.AppHelpers;

import bolts.Task;

import java.util.Optional;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import timber.log.Timber;

public class MediaTypesLoader extends MediaLoader {

    public final Context context;

    public MediaTypesLoader(MediaSource source, Context context) {
        super(source);
        this.context = context;
    }

    @Override
    public List<Media> load() {
        // One query task per media type; the per-type results are merged into a single list
        List<Callable<List<Media>>> tasks = new ArrayList<>();
        // A UriMediaSource throws UnsupportedOperationException from getMediaTypes, so this loader
        // needs a source that lists its types, such as CollectionMediaSource.
        for (final MediaType mediaType : source.getMediaTypes()) {
            tasks.add(() -> queryMedia(mediaType));
        }
        // A null overall result and a null per-type list are both treated as empty, so a null at
        // either level yields fewer items rather than a NullPointerException.
        List<Media> media = Optional.ofNullable((List<List<Media>>) AppHelpers.awaitResult(Task.callInBackground(() -> AppHelpers.callAll(tasks)))).orElse(Collections.emptyList()).stream()
                .flatMap(result -> Optional.ofNullable(result).orElse(Collections.emptyList()).stream())
                .collect(Collectors.toList());
        try {
            // An exception from the comparator is logged, and the list is still returned.
            Collections.sort(media, Media.NEWEST_FIRST);
        } catch (Exception e) {
            Timber.e(e);
        }
        Timber.d("findMedia(mediaTypes=%s, criteria=%s) media=%s", source.getMediaTypes(), source.criteria, media);
        return media;
    }

    public List<Media> queryMedia(MediaType mediaType) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = mediaType.getUri();
        // The projection depends on both the type and the source, so each type may request
        // different columns.
        List<String> projection = mediaType.getProjection(source);
        // No sort order is passed to the provider; the only ordering is the sort in load.
        Cursor cursor = contentResolver
                .query(uri, projection.toArray(new String[0]), source.criteria.selection, source.criteria.selectionArgs, null);
        return mediaType.readMedia(source, new CursorHelper(cursor), context);
    }
}
