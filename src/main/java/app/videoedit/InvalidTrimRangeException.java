package app.videoedit;

/** The trim range is empty or reversed. */
public class InvalidTrimRangeException extends IllegalArgumentException {

    public InvalidTrimRangeException() {
        super("Trim end must be after its start");
    }
}
