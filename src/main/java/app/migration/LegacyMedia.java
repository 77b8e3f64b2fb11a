/*
 * Pairs a file found in an old storage folder with the media type it was scanned as.
 * MediaMigrationTask copies this file to the provider and then deletes it.
 */
package app.migration;

import app.media.MediaType;

import java.io.File;

public class LegacyMedia {

    public final MediaType mediaType;

    public final File file;

    public LegacyMedia(MediaType mediaType, File file) {
        this.mediaType = mediaType;
        this.file = file;
    }

    @Override
    public String toString() {
        return "LegacyMedia{" +
               "mediaType=" + mediaType +
               ", file=" + file +
               '}';
    }
}
