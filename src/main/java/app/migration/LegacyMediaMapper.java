/*
 * Function that wraps each file as LegacyMedia, with the media type fixed at construction, through
 * MediaMigrationTask.toLegacyMedia.
 */
package app.migration;

import app.media.MediaType;
import java.util.function.Function;

import java.io.File;

public final class LegacyMediaMapper implements Function<File, LegacyMedia> {

    public final MediaType mediaType;

    public LegacyMediaMapper(final MediaType mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public final LegacyMedia apply(File file) {
        return MediaMigrationTask.toLegacyMedia(mediaType, file);
    }
}
