package app.replay.files

import androidx.recyclerview.widget.DiffUtil

/** Entries are the same item when their ids match, and unchanged when they are equal. */
class ListDataDiffCallback : DiffUtil.ItemCallback<ListDataItem>() {
    override fun areItemsTheSame(oldItem: ListDataItem, newItem: ListDataItem): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ListDataItem, newItem: ListDataItem): Boolean = oldItem == newItem
}
