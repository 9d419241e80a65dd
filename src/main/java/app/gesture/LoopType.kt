package app.gesture

/** How a playlist repeats: not at all, the current item, or the whole list. */
enum class LoopType { NONE, ONCE, ALL }
