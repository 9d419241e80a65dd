/*
 * Shows display names as a list, puts a check icon on the row at selectedIndex, and reports taps
 * by position. The selection is fixed at construction, so a tap does not move the check; the
 * callback receives only the position.
 */
package app.player.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OptionTrackItemBinding
import tv.renlera.allformat.player.R

class SelectListAdapter(
    private val displayNameList: ArrayList<String>,
    private val selectedIndex: Int,
    private val onItemClickListener: (Int) -> Unit) :
    RecyclerView.Adapter<SelectListAdapter.SelectViewHolder>() {

    class SelectViewHolder(private val binding: OptionTrackItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(menu: String, selectedIndex: Int, index: Int) {
            val context = itemView.context

            // Non-selected rows get a null drawable, which clears a check left on a recycled
            // holder. A selectedIndex outside the list, such as -1, checks no row.
            val drawable = if (selectedIndex == index)
                context.getDrawable(R.drawable.ic_re_check_24)
            else
                null

            binding.labelView.setText(menu)
            binding.iconView.setImageDrawable(drawable)
        }

        companion object {
            fun create(parent: ViewGroup): SelectViewHolder {
                val binding = OptionTrackItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return SelectViewHolder(binding)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectViewHolder {
        return SelectViewHolder.create(parent)
    }

    override fun getItemCount(): Int {
        return displayNameList.size
    }

    override fun onBindViewHolder(viewHolder: SelectViewHolder, position: Int) {
        val item = displayNameList.get(position)
        viewHolder.bind(item, selectedIndex, position)
        // The listener is replaced on every bind and reports the position captured when the row
        // was bound.
        viewHolder.itemView.setOnClickListener {
            onItemClickListener(position)
        }
    }

}
