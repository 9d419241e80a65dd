package app.replay.files

/**
 * The card slots a media list can hold. Each id is negative, so it never equals a folder's or a
 * file's row id in the list's diffing.
 */
enum class AdSlot(val id: Long) {
    BANNER(-1L), BIG_BANNER(-2L), HOUSE_BANNER(-3L), EMPTY(-4L)
}
