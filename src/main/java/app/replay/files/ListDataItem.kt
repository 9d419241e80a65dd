package app.replay.files

import app.media.db.PlayContent

/** One entry of a media list: a card slot or a file. */
sealed class ListDataItem {
    abstract val id: Long

    data class AdHeader(val adSlot: AdSlot) : ListDataItem() {
        override val id: Long
            get() = adSlot.id
    }

    data class PlayContentItem(val playContent: PlayContent) : ListDataItem() {
        override val id: Long
            get() = playContent.cid
    }
}
