package app.videoedit;

/** What to trim: the range in milliseconds, whether to drop the audio, the input and the output. */
public class TrimRequest {

    /** Hears how far a trim has got, as a fraction from 0 to 1 of the range. */
    public interface ProgressListener {
        void onProgress(float fraction);
    }

    public final long startMillis;
    public final long endMillis;
    public final boolean mute;
    /** May be null. */
    public final ProgressListener progressListener;

    public UriInput input;
    public VideoOutput output;

    public TrimRequest(long startMillis, long endMillis, boolean mute, ProgressListener progressListener) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.mute = mute;
        this.progressListener = progressListener;
    }

    @Override
    public String toString() {
        return "TrimRequest{startMillis=" + startMillis + ", endMillis=" + endMillis + ", mute=" + mute
                + ", input=" + input + ", output=" + output + "}";
    }
}
