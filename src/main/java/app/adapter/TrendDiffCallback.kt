/*
 * Tells DiffUtil how to compare VodInfo entries: two entries are the same item when their vodId
 * matches, and unchanged when equals reports them equal.
 */
package app.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import app.vod.VodInfo

class TrendDiffCallback : DiffUtil.ItemCallback<VodInfo>() {
    override fun areItemsTheSame(
        oldItem: VodInfo,
        newItem: VodInfo
    ): Boolean {
        return oldItem.vodId == newItem.vodId
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(
        oldItem: VodInfo,
        newItem: VodInfo
    ): Boolean {
        return oldItem == newItem
    }
}
