/*
 * A VideoOutput that opens its MediaMuxer on a file path and keeps the inherited close, which does
 * nothing, since it holds no open resource of its own.
 */
package app.videoedit;

import android.media.MediaMuxer;

import java.io.IOException;

/** Writes the video to a file path. */
public class FilePathOutput extends VideoOutput {

    public final String path;

    public FilePathOutput(String path) {
        this.path = path;
    }

    @Override
    public MediaMuxer createMuxer(int format) throws IOException {
        return new MediaMuxer(path, format);
    }

    @Override
    public String toString() {
        return "FilePathOutput{path=" + path + "}";
    }
}
