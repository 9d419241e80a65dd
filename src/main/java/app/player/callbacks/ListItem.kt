/*
 * Models the rows of a mixed list, where each row is either a video entry or an ad header for one
 * slot type. Each kind gives a string key and its own value equality: video rows key on the
 * content's full path and ad headers on the slot's enum name.
 */
package app.player.callbacks

import tv.renlera.fplayer.model.VideoMetadata

sealed class ListItem {
    abstract fun key(): String

    class ListDataItem(val content: VideoMetadata): ListItem() {
        /**
         * The path is read once at construction, so key() returns that captured value rather than
         * reading the content again.
         */
        private val path: String = content._fullPath
        override fun key(): String = path


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ListDataItem) return false

            // Equality and hashCode go by content alone, while key() goes by path, so these two
            // can disagree.
            if (content != other.content) return false

            return true
        }

        override fun hashCode(): Int {
            return content.hashCode()
        }

        override fun toString(): String {
            return "ListDataItem(content=$content)"
        }
    }

    class AdHeader(val slotType: AdSlotType) : ListItem() {
        /**
         * Headers for the same slot type share a key and compare equal, so a list meant to hold
         * unique keys can hold one header per slot type.
         */
        private val name = slotType.name

        override fun key(): String = name

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdHeader) return false

            return slotType == other.slotType
        }

        override fun hashCode(): Int {
            return slotType.hashCode()
        }

        override fun toString(): String {
            return "AdHeader(slotType=$slotType)"
        }


    }
}
