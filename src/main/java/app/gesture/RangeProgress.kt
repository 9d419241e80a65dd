package app.gesture

/**
 * A range from start to end, e.g. the A-B repeat range of a video in seconds, or how far a scan
 * has come out of its total.
 */
data class RangeProgress(val start: Long, val end: Long)
