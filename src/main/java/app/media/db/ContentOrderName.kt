package app.media.db

/**
 * Sort orders kept in preferences by their value.
 */
enum class ContentOrderName(val value: String) {
    DATE("date")
}
