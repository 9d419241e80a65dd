package app.player.callbacks

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same row when their keys match (the video's path, the ad slot's name), and look the
 * same when the items are equal.
 */
class ListItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem.key() == newItem.key()

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem
}
