package subtitle.parser;

/**
 * A point in a subtitle track, in milliseconds.
 */
public class Timestamp {
    public final long milliseconds;

    public Timestamp(long milliseconds) {
        this.milliseconds = milliseconds;
    }
}
