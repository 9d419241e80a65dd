/*
 * The contract for subtitle parsers, which build a track from a file path and an encoding.
 */
package subtitle.parser;

import java.io.IOException;

import tv.renlera.subtitles.subsparser.FatalParsingException;

public interface SubtitleParser {
    boolean isTimed();

    SubtitleTrack parse(String path, String encoding) throws IOException, FatalParsingException;
}
