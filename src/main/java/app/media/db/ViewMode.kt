/*
 * Two display modes, NORMAL and GRID, with codes 1 and 2.
 */
package app.media.db

enum class ViewMode(val code: Int) {
    NORMAL(1), GRID(2);
    companion object {
        /**
         * Any code other than 1 or 2 makes first throw NoSuchElementException.
         */
        fun fromCode(code: Int) = values().first { it.code == code }
    }
};
