package event

/**
 * The addresses at which the local web server streams a movie and its subtitles (keyed by the
 * subtitle's own path), for the cast device.
 */
class ActionEvent(val movPath: String, val streamUrl: String, val subtitleUrls: HashMap<String, String>)
