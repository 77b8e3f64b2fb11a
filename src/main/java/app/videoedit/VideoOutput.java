package app.videoedit;

import android.media.MediaMuxer;

import java.io.Closeable;
import java.io.IOException;

/** Where an edited video is written: opens a MediaMuxer on it, and is closed after the muxer stops. */
public abstract class VideoOutput implements Closeable {

    /** format is one of MediaMuxer.OutputFormat. */
    public abstract MediaMuxer createMuxer(int format) throws IOException;

    @Override
    public void close() throws IOException {
    }
}
