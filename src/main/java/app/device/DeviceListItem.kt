/*
 * Wraps ad slots and device folders as list items that each expose a Long item id, taken from the
 * slot's id or the folder's fid.
 */
package app.device

import app.media.db.DeviceFolder
import app.replay.files.AdSlot

sealed class DeviceListItem {
    abstract val itemId: Long

    data class DeviceAdHeaderItem(val slotType: AdSlot): DeviceListItem() {
        val id = slotType.id
        override val itemId: Long
            get() = id

        override fun toString(): String = "DeviceAdHeader(slotType=$slotType)"
    }

    data class DeviceFolderItem(val content: DeviceFolder): DeviceListItem() {
        val id = content.fid
        override val itemId: Long
            get() = id
    }
}
