package app.actions

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

class NetworkServerItemDiffCallback : DiffUtil.ItemCallback<NetworkServerItem>() {
    override fun areItemsTheSame(oldItem: NetworkServerItem, newItem: NetworkServerItem): Boolean {
        // Rows are matched by itemId: the server's row id, or the add button's fixed id.
        return oldItem.itemId == newItem.itemId
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: NetworkServerItem, newItem: NetworkServerItem): Boolean {
        return oldItem == newItem
    }
}
