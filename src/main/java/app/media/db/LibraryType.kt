/*
 * Kinds of library, each with a fixed integer code from 0 to 8.
 */
package app.media.db

enum class LibraryType(val code: Int) {
    FOLDER(0), CAMERA(1), RECENT(2), LOCAL(3), OUTPUT(4), NETWORK(5), PLIST_LOCAL(6), PLIST_NETWORK(7), STREAM_URL(8)
}
