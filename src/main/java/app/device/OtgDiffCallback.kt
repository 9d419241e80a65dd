package app.device

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

class OtgDiffCallback : DiffUtil.ItemCallback<OtgListItem>() {
    override fun areItemsTheSame(oldItem: OtgListItem, newItem: OtgListItem): Boolean {
        // Files are matched by path; every ad row shares one key.
        return oldItem.key == newItem.key
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: OtgListItem, newItem: OtgListItem): Boolean {
        return oldItem == newItem
    }
}
