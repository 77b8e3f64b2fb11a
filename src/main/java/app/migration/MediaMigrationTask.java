package app.migration;

import android.Manifest;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import app.error.FileMissingException;
import logging.Logger;
import app.media.Media;
import app.media.MediaType;
import app.media.copy.CopyMediaRequest;
import app.media.copy.CopyMediaTask;
import app.media.copy.MediaTaskFactory;
import d.a.a.a.b.permission.Permission;
import d.a.a.a.b.preference.SettingsStore;
import d.a.a.a.b.preference.SharedPrefsSettingsStore;
import app.result.ResultListener;
import app.result.ResultNotifier;

import com.google.common.base.Preconditions;

import java.util.Optional;
import java.util.stream.Collectors;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Scans Movies/ScreenshotCapture for mp4 and Pictures/ScreenshotCapture
 * for jpg/png so they can be copied to the new media content provider.
 *
 */
public class MediaMigrationTask extends ResultNotifier<MigrationResult> {

    public final SettingsStore settingsStore;

    public final Context context;

    public final MediaTaskFactory taskFactory;

    public MediaMigrationTask(final Context context,
                              final SettingsStore settingsStore,
                              final MediaTaskFactory taskFactory) {
        super();
        this.context = context;
        this.settingsStore = settingsStore;
        this.taskFactory = taskFactory;
    }

    /**
     * Scans for and copies all legacy media files to the new media content provider.
     * Nothing is scanned while the storage permission still needs to be requested.
     *
     * @return A MigrationResult.
     */
    @Override
    public MigrationResult compute(final Context context) {
        // Stays empty without the permission, so the count reported is 0, the loop is skipped and
        // the result count is 0.
        final List<LegacyMedia> legacyMedia = new ArrayList<>();
        final Permission writeExternalStorage =
                Permission.forName(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        /*
         * Only scan for media when the storage permission is already granted
         */
        if(!writeExternalStorage.needsRequest(this.context)) {
            // Scan for jpg/png in Pictures
            final List<String> extension = Arrays.asList("png", "jpg");
            // Default used only when no "screenshot.output.dir" preference is stored; settingsStore
            // must be a SharedPrefsSettingsStore or the cast fails.
            final File screenshotDir = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES), "ScreenshotCapture");
            final List<File> mediaFiles = listMediaFiles(extension,
                    ((SharedPrefsSettingsStore) settingsStore).prefs.getString("screenshot.output.dir",
                    screenshotDir.getAbsolutePath()));

            // Wrap as image media
            legacyMedia.addAll(mapToLegacyMedia(mediaFiles, MediaType.IMAGE));

            // Scan for mp4's
            final List<String> videoType = Collections.singletonList("mp4");
            // Default used only when no "video.save.location" preference is stored.
            final File screenshotVideoDir = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_MOVIES), "ScreenshotCapture");
            final List<File> mp4s = listMediaFiles(videoType,
                    ((SharedPrefsSettingsStore) settingsStore).prefs.getString("video.save.location",
                    screenshotVideoDir.getAbsolutePath()));

            // Wrap as video media
            legacyMedia.addAll(mapToLegacyMedia(mp4s, MediaType.VIDEO));

        }

        // Taken before the loop as the progress divisor; the loop runs only when it is at least 1,
        // so it never divides by zero.
        final int legacyMediaCount = legacyMedia.size();

        // The count goes out first so listeners can prepare progress display before any copy
        // starts.
        notifyObservers(new ReportCountConsumer(legacyMedia));

        int counter = 0;

        final List<LegacyMedia> migratedLegacyMedia = new ArrayList<>();

        for(final LegacyMedia legacy : legacyMedia) {
            // One failing file is logged and skipped without stopping the rest; it is added and
            // deleted only if the copy did not throw.
            try {
                migrateLegacyMedia(legacy);
                migratedLegacyMedia.add(legacy);
                deleteLegacyFile(legacy);
            } catch (Exception e) {
                Logger.log.error(e, "Migration failed for legacyMedia=%s", legacy);
            } finally {
                // Counting in finally makes failed files advance progress too; with 3 files it
                // reports 33, 66, 100.
                counter++;
                final int progress = counter * 100 / legacyMediaCount;
                notifyObservers(new ProgressConsumer(progress));
            }
        }
        // count is files found, not files copied; migrated items are the successes.
        return new MigrationResult(legacyMedia.size(), migratedLegacyMedia);
    }

    /**
     * Deletes a legacy file once it has been copied to the media provider.
     *
     * @param legacyMedia The media to delete.
     */
    public final void deleteLegacyFile(final LegacyMedia legacyMedia) {
        // A failed delete is only logged, never thrown, so the copy still counts as migrated and
        // the original stays.
        boolean deleted;
        try {
            deleted = legacyMedia.file.delete();
        } catch (Throwable e) {
            Logger.log.error(e);
            deleted = false;
        }
        if(!deleted) {
            Logger.log.warn("Failed to delete legacyMedia=%s", legacyMedia);
        }
    }

    /**
     * Lists the files in a folder that end with one of the given suffixes.
     *
     * @param suffixes   The file types to scan for.
     * @param folderPath The base folder to scan.

     * @return a list of scanned files, empty if the folder can't be listed.
     */
    public final List<File> listMediaFiles(final List<String> suffixes,
                                           final String folderPath) {
        // listFiles returns null for a missing or unreadable folder; that becomes an empty,
        // immutable list.
        return Optional.ofNullable(new File(folderPath).listFiles(new ExtensionFilter(suffixes)))
                .map(ListFilesFunction.INSTANCE)
                .orElse(Collections.emptyList());
    }

    public static boolean matchesSuffix(final List<String> suffixes,
                                        final File file,
                                        final String fileName) {
        // file is ignored; an empty suffix list matches nothing.
        return suffixes.stream().anyMatch(new SuffixPredicate(fileName));
    }

    /**
     * Copies a legacy file into the media content provider, named with a "SCAR_" prefix.
     *
     * @param legacyMedia The media to copy.
     */
    public final void migrateLegacyMedia(final LegacyMedia legacyMedia) {
        final Uri sourceUri = Uri.fromFile(legacyMedia.file);
        final MediaType mediaType = legacyMedia.mediaType;
        // The prefix guarantees a non-empty display name for any file name.
        final String displayName = "SCAR_" + legacyMedia.file.getName();
        Preconditions.checkArgument(sourceUri != null, "Must provide sourceUri");
        Preconditions.checkArgument(mediaType != null, "Must provide sourceUri mediaType");
        Preconditions.checkArgument(displayName != null && !displayName.trim().isEmpty(), "Must provide displayName");
        final CopyMediaRequest request = new CopyMediaRequest(sourceUri, mediaType, displayName, null);
        final ResultNotifier<Media> copyMediaTask =
                new CopyMediaTask(taskFactory.context, taskFactory.mediaStore, request);
        try {
            // A FileMissingException is only logged, so the caller still treats the file as
            // migrated and deletes it; other exceptions reach compute's catch.
            copyMediaTask.get();
        } catch (FileMissingException e) {
            Logger.log.warn(e);
        }
    }

    public final List<LegacyMedia> mapToLegacyMedia(final List<File> files,
                                                    final MediaType mediaType) {
        return files.stream()
                .map(new LegacyMediaMapper(mediaType))
                .collect(Collectors.toList());
    }

    public static LegacyMedia toLegacyMedia(final MediaType mediaType,
                                            final File file) {
        return new LegacyMedia(mediaType, file);
    }

    public static void reportCount(final List<LegacyMedia> results,
                                   final ResultListener resultListener) {
        // Only MigrationListener observers receive the count; other listeners are skipped.
        if(resultListener instanceof MigrationListener)
            ((MigrationListener)resultListener).onMediaCount(results.size());
    }

    /**
     * onMediaCount carries the number of files found.
     */
    public static interface MigrationListener extends ResultListener<MigrationResult> {

        void onMediaCount(int count);
    }
}
