package subtitle.parser;

import java.util.TreeMap;

/**
 * The cues of one subtitle track, keyed and sorted by their start time in milliseconds.
 */
public class SubtitleTrack {
    public String filePath;
    public String warnings = "";
    public boolean completed;
    public TreeMap<Long, Cue> captions = new TreeMap<>();
}
