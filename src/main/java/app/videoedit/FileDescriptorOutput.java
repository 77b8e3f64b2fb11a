/*
 * A VideoOutput that hands the held descriptor's underlying FileDescriptor to a new MediaMuxer and
 * releases the descriptor in close, so close belongs after the muxer is stopped and released.
 */
package app.videoedit;

import android.media.MediaMuxer;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/** Writes the video through an open file descriptor (API 26+), which is closed with the output. */
public class FileDescriptorOutput extends VideoOutput {

    public final ParcelFileDescriptor fileDescriptor;

    public FileDescriptorOutput(ParcelFileDescriptor fileDescriptor) {
        this.fileDescriptor = fileDescriptor;
    }

    @Override
    public MediaMuxer createMuxer(int format) throws IOException {
        return new MediaMuxer(fileDescriptor.getFileDescriptor(), format);
    }

    @Override
    public void close() throws IOException {
        // The muxer writes through this descriptor, so closing it first would cut off the muxer's
        // writes.
        fileDescriptor.close();
    }

    @Override
    public String toString() {
        return "FileDescriptorOutput{fileDescriptor=" + fileDescriptor + "}";
    }
}
