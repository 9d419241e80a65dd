package subtitle.parser;

/**
 * One caption: its text, shown from its start time until the next cue.
 */
public class Cue {
    public Timestamp start;
    public String text;
}
