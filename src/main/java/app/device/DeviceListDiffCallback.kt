package app.device

import androidx.recyclerview.widget.DiffUtil

/** Entries are the same item when their ids match, and unchanged when they are equal. */
class DeviceListDiffCallback : DiffUtil.ItemCallback<DeviceListItem>() {
    override fun areItemsTheSame(oldItem: DeviceListItem, newItem: DeviceListItem): Boolean = oldItem.itemId == newItem.itemId

    override fun areContentsTheSame(oldItem: DeviceListItem, newItem: DeviceListItem): Boolean = oldItem == newItem
}
