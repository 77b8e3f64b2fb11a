package app.videoedit;

import java.io.IOException;

/** Edits videos; a trim copies the chosen range of the input into the output. */
public interface VideoEditor {

    /**
     * Writes request.input's samples between request's start and end into request.output, without
     * audio when the request is muted.
     */
    void trimVideo(TrimRequest request) throws IOException;
}
