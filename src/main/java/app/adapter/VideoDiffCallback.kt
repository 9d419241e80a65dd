package app.adapter

import androidx.recyclerview.widget.DiffUtil
import tv.renlera.replay.trends.data.model.TrendItem

/**
 * Diffs two lists of trend videos: the same videoId is the same row, and any changed field
 * rebinds it.
 */
class VideoDiffCallback(
    private val oldList: List<TrendItem>,
    private val newList: List<TrendItem>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].videoId == newList[newItemPosition].videoId

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
