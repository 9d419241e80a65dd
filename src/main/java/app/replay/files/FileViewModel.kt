package app.replay.files

import app.media.db.PlayContent

/**
 * Takes the clicks of a file row. isMore tells a click on the row's more button from a click on
 * the row itself.
 */
class FileViewModel(val clickListener: (content: PlayContent?, isMore: Boolean) -> Unit) {
    fun onItemClick(content: PlayContent?, isMore: Boolean) {
        clickListener(content, isMore)
    }
}
