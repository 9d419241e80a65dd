package app.gesture

/**
 * Repeat mode of a playlist: no repeat, the current item again, or the whole list from its start.
 */
enum class LoopType {
    NONE,
    ONCE,
    ALL
}
