package subtitle.parser;

/**
 * The common base of the subtitle file parsers.
 */
public abstract class BaseSubtitleParser {
}
