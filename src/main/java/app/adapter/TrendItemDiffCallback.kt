/*
 * Lets a list adapter diff trend items: an equal videoId keeps a row, and inequality under equals
 * rebinds it.
 */
package app.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import tv.renlera.replay.trends.data.model.TrendItem

class TrendItemDiffCallback : DiffUtil.ItemCallback<TrendItem>() {
    override fun areItemsTheSame(oldItem: TrendItem, newItem: TrendItem): Boolean {
        // Rows are matched by videoId alone.
        return oldItem.videoId == newItem.videoId
    }

    /**
     * Silences lint's warning about comparing items with ==, which here calls TrendItem's equals.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: TrendItem, newItem: TrendItem): Boolean {
        return oldItem == newItem
    }
}
